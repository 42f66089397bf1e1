@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.user.UserProfileLoader
import org.kodein.type.TypeReference

class UserProfileLoaderTypeToken() : TypeReference<UserProfileLoader>() {
    constructor(i: Int) : this()
}
