@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.HosSyncRepository
import org.kodein.type.TypeReference

class HosSyncRepositoryTypeToken() : TypeReference<HosSyncRepository>() {
    constructor(i: Int) : this()
}
