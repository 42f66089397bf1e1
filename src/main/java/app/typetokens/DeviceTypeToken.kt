/*
 * Fixes TruckVinService as the TypeReference argument, readable through superType; both
 * constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.TruckVinService
import org.kodein.type.TypeReference as p_2

/** Type token for [TruckVinService]. */
class DeviceTypeToken() : p_2<TruckVinService>() {
    constructor(marker: Int) : this()
}
