/*
 * An open tag one level below its parent, or depth 1 at the root. withSeenChildren returns a copy
 * with seenChildren set.
 */
package app.markup

import app.inspection.model.QualifiedName

data class OpenTag(
    val name: QualifiedName,
    val parent: OpenTag?,
    val seenChildren: Boolean,
) : MarkupTag() {
    private val depth = (parent?.getDepth() ?: 0) + 1
    override fun getDepth(): Int = depth

    companion object {
        @JvmStatic
        fun withSeenChildren(tag: OpenTag): OpenTag {
            return tag.copy(seenChildren = true)
        }
    }
}
