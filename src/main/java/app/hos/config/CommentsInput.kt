/*
 * Holds a list of comments; toString prints it as Input(...).
 */
package app.hos.config

data class CommentsInput (
    val comments: List<Any?>
) {
    override fun toString(): String = "Input(comments=$comments)"
}
