/*
 * Subclassing TypeReference keeps DutyStatusContext reachable through superType despite erasure;
 * marker has no effect.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.DutyStatusContext
import org.kodein.type.TypeReference as p_2

/** Type token for [DutyStatusContext]. */
class MapperTypeToken2() : p_2<DutyStatusContext>() {
    constructor(marker: Int) : this()
}
