/*
 * A Kodein type token for GetHosEventList; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.GetHosEventList
import org.kodein.type.TypeReference

class TypeToken2() : TypeReference<GetHosEventList>() {
    constructor(i: Int) : this()
}
