/*
 * Wraps an untyped event list; toString prints it under the name Input.
 */
package app.hos.config

data class EventsInput(val events: List<*>) {
    override fun toString(): String = "Input(events=$events)"
}
