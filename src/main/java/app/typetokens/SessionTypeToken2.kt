/*
 * Captures HosEventSync via TypeReference so superType yields it at runtime; marker is unused.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.HosEventSync
import org.kodein.type.TypeReference as p_2

/** Type token for [HosEventSync]. */
class SessionTypeToken2() : p_2<HosEventSync>() {
    constructor(marker: Int) : this()
}
