/*
 * Reads one sign character at index. '-' calls action with true; '+' calls it with false, but only
 * when allowSign is set; both return index + 1. Any other character gives a PositionedFailure. At
 * the end of the input, the index comes back without action being called.
 */
package app.parsing

class CharParser(
    val action: (DatabaseTables, Boolean) -> Any?,
    val allowSign: Boolean,
    val whatThisExpects: String
) : Operation {
    override fun parseAt(context: DatabaseTables, input: String, index: Int): Any =
        if (index >= input.length) index
        else when {
            input[index] == '-' -> {
                this.action(context, true)
                index + 1
            }

            input[index] == '+' && this.allowSign -> {
                this.action(context, false)
                index + 1
            }

            else -> {
                PositionedFailure(index, UnexpectedCharMessage(this, input[index]))
            }
        }

    override fun toString(): String = whatThisExpects
}
