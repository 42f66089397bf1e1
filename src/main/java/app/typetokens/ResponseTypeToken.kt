/*
 * Fixes DutyStatusRepository as the TypeReference type argument that superType returns; marker is
 * ignored.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.DutyStatusRepository
import org.kodein.type.TypeReference as p_2

/** Type token for [DutyStatusRepository]. */
class ResponseTypeToken() : p_2<DutyStatusRepository>() {
    constructor(marker: Int) : this()
}
