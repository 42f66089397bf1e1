@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.GetLatestHosEvent
import org.kodein.type.TypeReference

class TypeToken34() : TypeReference<GetLatestHosEvent>() {
    constructor(i: Int) : this()
}
