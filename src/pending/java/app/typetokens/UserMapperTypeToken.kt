@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.user.UserMapper
import org.kodein.type.TypeReference

class UserMapperTypeToken() : TypeReference<UserMapper>() {
    constructor(i: Int) : this()
}
