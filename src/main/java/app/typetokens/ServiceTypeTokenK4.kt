/*
 * Captures DriverEventSyncer as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.DriverEventSyncer
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenK4() : p_2<DriverEventSyncer>() {
    constructor(variant: Int) : this()
}
