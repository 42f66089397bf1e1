/*
 * Captures EventCache as the type argument of a Kodein TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.events.EventCache
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenI0() : p_2<EventCache>() {
    constructor(variant: Int) : this()
}
