/*
 * Keeps an EventBus in a private field and exposes no members.
 */
package app.service

import app.hos.service.EventBus

class EventBusHolder(
    private val eventBus: EventBus
)
