@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.NetworkService
import org.kodein.type.TypeReference

class NetworkServiceTypeToken() : TypeReference<NetworkService>() {
    constructor(i: Int) : this()
}
