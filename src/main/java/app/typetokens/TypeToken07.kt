/*
 * A Kodein type token for AuthService; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.auth.AuthService
import org.kodein.type.TypeReference

class TypeToken07() : TypeReference<AuthService>() {
    constructor(i: Int) : this()
}
