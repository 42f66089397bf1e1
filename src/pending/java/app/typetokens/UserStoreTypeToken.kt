@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.user.UserStore
import org.kodein.type.TypeReference

class UserStoreTypeToken() : TypeReference<UserStore>() {
    constructor(i: Int) : this()
}
