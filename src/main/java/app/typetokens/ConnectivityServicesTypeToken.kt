@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.ConnectivityServices
import org.kodein.type.TypeReference

class ConnectivityServicesTypeToken() : TypeReference<ConnectivityServices>() {
    constructor(i: Int) : this()
}
