/*
 * Records LocalDeviceStateRepository as the TypeReference argument for superType; the marker
 * constructor only delegates.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.LocalDeviceStateRepository
import org.kodein.type.TypeReference as p_2

/** Type token for [LocalDeviceStateRepository]. */
class RequestTypeToken2() : p_2<LocalDeviceStateRepository>() {
    constructor(marker: Int) : this()
}
