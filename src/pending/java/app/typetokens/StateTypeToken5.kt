@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.TokenProvider
import org.kodein.type.TypeReference

class StateTypeToken5() : TypeReference<TokenProvider>() {
    constructor(i: Int) : this()
}
