@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.eld.EldMapper
import org.kodein.type.TypeReference

class ServiceTypeTokenR() : TypeReference<EldMapper>() {
    constructor(i: Int) : this()
}
