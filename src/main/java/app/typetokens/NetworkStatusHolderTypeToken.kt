/*
 * A Kodein type token that captures NetworkStatusHolder; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.NetworkStatusHolder
import org.kodein.type.TypeReference

class NetworkStatusHolderTypeToken() : TypeReference<NetworkStatusHolder>() {
    constructor(i: Int) : this()
}
