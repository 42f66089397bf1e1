/*
 * A childless tag one level below its parent, or depth 1 without a parent.
 */
package app.markup

import app.inspection.model.QualifiedName

data class EmptyTag(
    val name: QualifiedName,
    val parent: OpenTag?,
) : MarkupTag() {
    private val depth = (parent?.getDepth() ?: 0) + 1
    override fun getDepth(): Int = depth
}
