/*
 * Captures CoDriverIdGetter as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.CoDriverIdGetter
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenK5() : p_2<CoDriverIdGetter>() {
    constructor(variant: Int) : this()
}
