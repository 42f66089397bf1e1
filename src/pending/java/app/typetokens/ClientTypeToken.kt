/*
 * Captures AppStateHolder through TypeReference subclassing, and superType exposes it; marker
 * changes nothing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.state.AppStateHolder
import org.kodein.type.TypeReference as p_2

/** Type token for [AppStateHolder]. */
class ClientTypeToken() : p_2<AppStateHolder>() {
    constructor(marker: Int) : this()
}
