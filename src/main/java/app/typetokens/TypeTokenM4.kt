/*
 * A Kodein type token for CheckTruckVin; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.CheckTruckVin
import org.kodein.type.TypeReference

class TypeTokenM4() : TypeReference<CheckTruckVin>() {
    constructor(i: Int) : this()
}
