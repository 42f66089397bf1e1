/*
 * ConnectivityServices becomes the TypeReference argument, read back through superType; the
 * constructor does not use marker.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.ConnectivityServices
import org.kodein.type.TypeReference as p_2

/** Type token for [ConnectivityServices]. */
class EventTypeToken2() : p_2<ConnectivityServices>() {
    constructor(marker: Int) : this()
}
