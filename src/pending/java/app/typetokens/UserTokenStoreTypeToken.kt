@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.user.UserTokenStore
import org.kodein.type.TypeReference

class UserTokenStoreTypeToken() : TypeReference<UserTokenStore>() {
    constructor(i: Int) : this()
}
