/*
 * Captures HosEventSync as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.HosEventSync
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenI5() : p_2<HosEventSync>() {
    constructor(variant: Int) : this()
}
