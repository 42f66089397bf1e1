/*
 * Receives an EventBus by injection and keeps it as a private property.
 */
package app.driver2

import app.hos.service.EventBus
import javax.inject.Inject

class EventBusHolder
@Inject
constructor(
    private val eventBus: EventBus,
)
