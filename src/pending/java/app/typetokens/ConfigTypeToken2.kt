/*
 * Fixes TripRepository as the TypeReference argument so superType can return it; marker is unused.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.TripRepository
import org.kodein.type.TypeReference as p_2

/** Type token for [TripRepository]. */
class ConfigTypeToken2() : p_2<TripRepository>() {
    constructor(marker: Int) : this()
}
