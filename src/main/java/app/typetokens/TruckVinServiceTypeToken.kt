/*
 * A Kodein type token that captures TruckVinService; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.TruckVinService
import org.kodein.type.TypeReference

class TruckVinServiceTypeToken() : TypeReference<TruckVinService>() {
    constructor(i: Int) : this()
}
