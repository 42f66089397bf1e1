package app.service

import c9.H_2
import eld.model.MotionState
import app.hos.service.EventBus

class EventStreamFactory(
    private val eventBus: EventBus
) {
    /**
     * Each call builds a new stream over the bus flow for MotionState events.
     */
    fun createStream(): H_2 {
        val eventFlow = eventBus.flowFor(MotionState::class)

        return H_2(eventFlow)
    }
}
