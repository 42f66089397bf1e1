/*
 * Captures OdometerReader as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.OdometerReader
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenH7() : p_2<OdometerReader>() {
    constructor(variant: Int) : this()
}
