package app.notification

import app.hos.service.EventBus

/**
 * Holds the event bus for callers that take it from here.
 */
class EventBusHolder(
    val eventBus: EventBus,
)
