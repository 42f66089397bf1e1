@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosLogRepository
import org.kodein.type.TypeReference

class HosLogRepositoryTypeToken() : TypeReference<HosLogRepository>() {
    constructor(i: Int) : this()
}
