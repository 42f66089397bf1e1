@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.UserRepository
import org.kodein.type.TypeReference

class UserRepositoryTypeToken() : TypeReference<UserRepository>() {
    constructor(i: Int) : this()
}
