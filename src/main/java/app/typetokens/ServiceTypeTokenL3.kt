/*
 * Captures HosSyncRepository as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.HosSyncRepository
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenL3() : p_2<HosSyncRepository>() {
    constructor(variant: Int) : this()
}
