/*
 * ConnectionEventBridge is fixed as the TypeReference type argument and exposed by superType; the
 * Int constructor discards its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.localconnection.ConnectionEventBridge
import org.kodein.type.TypeReference as p_2

/** Type token for [ConnectionEventBridge]. */
class OptionTypeToken() : p_2<ConnectionEventBridge>() {
    constructor(marker: Int) : this()
}
