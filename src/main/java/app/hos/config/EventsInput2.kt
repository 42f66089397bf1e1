/*
 * Holds a list of event strings; its text form is labeled Input.
 */
package app.hos.config

data class EventsInput2 (
    val events: List<String>
) {
    override fun toString(): String = "Input(events=$events)"
}
