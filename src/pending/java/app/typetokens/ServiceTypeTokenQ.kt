@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.remote.AppsyncReadiness
import org.kodein.type.TypeReference

class ServiceTypeTokenQ() : TypeReference<AppsyncReadiness>() {
    constructor(i: Int) : this()
}
