@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.auth.AuthTokenStore
import org.kodein.type.TypeReference

class TypeTokenF6() : TypeReference<AuthTokenStore>() {
    constructor(i: Int) : this()
}
