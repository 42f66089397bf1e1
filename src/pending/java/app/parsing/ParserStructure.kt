/*
 * Renders the operations joined by commas, then followedBy joined by semicolons in parentheses.
 */
package app.parsing

class ParserStructure(
    val operations: List<*>,
    val followedBy: List<ParserStructure?>
) {
    override fun toString(): String =
        "${operations.joinToString(", ")}(${followedBy.joinToString(";")})"
}
