/*
 * Singleton function that always returns the same fixed cancellation message.
 */
package http

object CancelledCallMessage : () -> String {
    override fun invoke(): String = "cancelling in-flight call"
}
