/*
 * A Kodein type token for SyncHosEvents; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.SyncHosEvents
import org.kodein.type.TypeReference

class TypeToken6() : TypeReference<SyncHosEvents>() {
    constructor(i: Int) : this()
}
