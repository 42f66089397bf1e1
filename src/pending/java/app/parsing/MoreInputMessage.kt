/*
 * Fixed message text saying that input remains unconsumed.
 */
package app.parsing

object MoreInputMessage : () -> String {
    override fun invoke(): String = "There is more input to consume"
}
