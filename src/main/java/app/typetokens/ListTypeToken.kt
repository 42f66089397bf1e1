/*
 * Captures SafeExecutor via TypeReference, the same type that UnitTypeToken captures; marker is
 * ignored.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.TypeReference as p_2

/** Type token for [SafeExecutor]. */
class ListTypeToken() : p_2<SafeExecutor>() {
    constructor(marker: Int) : this()
}
