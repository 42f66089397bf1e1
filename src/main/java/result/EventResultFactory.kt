/*
 * Pairs a decoded event with its live flag; create only calls the EventResult constructor.
 */
package result

import protocol.RequestCodec

/** A decoded tracker event and whether the tracker sent it live (rather than from its store). */
data class EventResult(val session: RequestCodec, val live: Boolean)

object EventResultFactory {
    fun create(session: RequestCodec, live: Boolean) = EventResult(session, live)
}
