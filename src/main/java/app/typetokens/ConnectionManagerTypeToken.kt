@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.ConnectionManager
import org.kodein.type.TypeReference

class ConnectionManagerTypeToken() : TypeReference<ConnectionManager>() {
    constructor(i: Int) : this()
}
