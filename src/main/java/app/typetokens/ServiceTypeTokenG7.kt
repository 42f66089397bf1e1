/*
 * Captures GetDriverId as the type argument of a Kodein TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.GetDriverId
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenG7() : p_2<GetDriverId>() {
    constructor(variant: Int) : this()
}
