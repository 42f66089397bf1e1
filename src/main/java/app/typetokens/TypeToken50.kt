/*
 * A Kodein type token for GetDailyHosEvents; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.GetDailyHosEvents
import org.kodein.type.TypeReference

class TypeToken50() : TypeReference<GetDailyHosEvents>() {
    constructor(i: Int) : this()
}
