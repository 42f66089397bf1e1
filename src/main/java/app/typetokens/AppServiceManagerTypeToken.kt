@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.AppServiceManager
import org.kodein.type.TypeReference

class AppServiceManagerTypeToken() : TypeReference<AppServiceManager>() {
    constructor(i: Int) : this()
}
