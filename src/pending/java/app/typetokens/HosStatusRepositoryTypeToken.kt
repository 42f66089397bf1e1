@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosStatusRepository
import org.kodein.type.TypeReference

class HosStatusRepositoryTypeToken() : TypeReference<HosStatusRepository>() {
    constructor(i: Int) : this()
}
