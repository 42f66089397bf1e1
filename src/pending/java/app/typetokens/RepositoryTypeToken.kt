@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.Repository
import org.kodein.type.TypeReference

class RepositoryTypeToken() : TypeReference<Repository>() {
    constructor(i: Int) : this()
}
