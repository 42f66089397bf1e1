/*
 * Captures EventStreamFactory as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.EventStreamFactory
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenG4() : p_2<EventStreamFactory>() {
    constructor(variant: Int) : this()
}
