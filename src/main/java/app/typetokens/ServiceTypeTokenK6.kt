/*
 * Captures EldRepository as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.EldRepository
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenK6() : p_2<EldRepository>() {
    constructor(variant: Int) : this()
}
