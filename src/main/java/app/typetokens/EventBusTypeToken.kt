/*
 * A Kodein type token capturing EventBus; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.EventBus
import org.kodein.type.TypeReference

class EventBusTypeToken() : TypeReference<EventBus>() {
    constructor(i: Int) : this()
}
