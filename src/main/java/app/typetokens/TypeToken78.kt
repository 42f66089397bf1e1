@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.CalculateWorkHours
import org.kodein.type.TypeReference

class TypeToken78() : TypeReference<CalculateWorkHours>() {
    constructor(i: Int) : this()
}
