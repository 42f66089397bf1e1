/*
 * Captures EventBus as the type argument of a Kodein TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.EventBus
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenL0() : p_2<EventBus>() {
    constructor(variant: Int) : this()
}
