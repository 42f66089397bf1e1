/*
 * Records GetDriverId as the TypeReference argument for superType to return; marker is ignored.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.GetDriverId
import org.kodein.type.TypeReference as p_2

/** Type token for [GetDriverId]. */
class ViewTypeToken2() : p_2<GetDriverId>() {
    constructor(marker: Int) : this()
}
