package app.service

import c9.H_2
import app.hos.model.MotionService
import app.hos.service.EventBus

class EventStreamFactory(
    private val eventBus: EventBus
) {
    /**
     * Each call builds a new stream over the bus flow for MotionService events.
     */
    fun createStream(): H_2 {
        val eventFlow = eventBus.flowFor(MotionService::class)

        return H_2(eventFlow)
    }
}
