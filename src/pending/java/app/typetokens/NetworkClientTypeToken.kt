@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.NetworkClient
import org.kodein.type.TypeReference

class NetworkClientTypeToken() : TypeReference<NetworkClient>() {
    constructor(i: Int) : this()
}
