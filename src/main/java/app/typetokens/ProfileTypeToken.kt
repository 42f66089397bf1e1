/*
 * Captures RemoteDebugModeSync through TypeReference subclassing so superType can report it;
 * marker is not used.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.RemoteDebugModeSync
import org.kodein.type.TypeReference as p_2

/** Type token for [RemoteDebugModeSync]. */
class ProfileTypeToken() : p_2<RemoteDebugModeSync>() {
    constructor(marker: Int) : this()
}
