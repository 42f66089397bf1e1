/*
 * Message naming the owner's expectation and the character actually found.
 */
package app.parsing

class UnexpectedCharMessage(val owner: CharParser, val found: Char) : () -> String {
    override fun invoke(): String =
        "Expected ${owner.whatThisExpects} but got $found"
}
