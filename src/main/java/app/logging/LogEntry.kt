/*
 * Holds one log message with its timestamp and tag as an immutable value.
 */
package app.logging

data class LogEntry(
    val message: String,
    val timestamp: Long,
    val tag: String,
)
