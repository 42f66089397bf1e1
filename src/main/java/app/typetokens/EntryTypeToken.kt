/*
 * Records AlertRepository through TypeReference subclassing so superType yields it; the marker
 * argument changes nothing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import kotlinx.coroutines.CoroutineScope as AlertRepository
import org.kodein.type.TypeReference as p_2

/** Type token for [AlertRepository]. */
class EntryTypeToken() : p_2<AlertRepository>() {
    constructor(marker: Int) : this()
}
