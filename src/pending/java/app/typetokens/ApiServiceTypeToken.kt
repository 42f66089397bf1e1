@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.ApiService
import org.kodein.type.TypeReference

class ApiServiceTypeToken() : TypeReference<ApiService>() {
    constructor(i: Int) : this()
}
