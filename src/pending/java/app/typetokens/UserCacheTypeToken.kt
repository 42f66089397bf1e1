@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.user.UserCache
import org.kodein.type.TypeReference

class UserCacheTypeToken() : TypeReference<UserCache>() {
    constructor(i: Int) : this()
}
