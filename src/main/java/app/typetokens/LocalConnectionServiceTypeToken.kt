@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.localconnection.LocalConnectionService
import org.kodein.type.TypeReference

class LocalConnectionServiceTypeToken() : TypeReference<LocalConnectionService>() {
    constructor(i: Int) : this()
}
