@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.DutyStatusContext
import org.kodein.type.TypeReference

class DutyStatusContextTypeToken() : TypeReference<DutyStatusContext>() {
    constructor(i: Int) : this()
}
