/*
 * A Kodein type token capturing HosEventSync; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.HosEventSync
import org.kodein.type.TypeReference

class HosEventSyncTypeToken() : TypeReference<HosEventSync>() {
    constructor(i: Int) : this()
}
