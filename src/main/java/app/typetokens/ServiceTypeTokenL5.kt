/*
 * Captures GetHosEventList as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.GetHosEventList
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenL5() : p_2<GetHosEventList>() {
    constructor(variant: Int) : this()
}
