/*
 * Records CoDriverIdGetter as the TypeReference argument for superType to return; either
 * constructor gives the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.CoDriverIdGetter
import org.kodein.type.TypeReference as p_2

/** Type token for [CoDriverIdGetter]. */
class ModelTypeToken2() : p_2<CoDriverIdGetter>() {
    constructor(marker: Int) : this()
}
