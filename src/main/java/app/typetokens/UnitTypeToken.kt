/*
 * Captures SafeExecutor via TypeReference, as ListTypeToken does; the marker argument is
 * discarded.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.TypeReference as p_2

/** Type token for [SafeExecutor]. */
class UnitTypeToken() : p_2<SafeExecutor>() {
    constructor(marker: Int) : this()
}
