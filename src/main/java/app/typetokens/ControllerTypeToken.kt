/*
 * Subclassing TypeReference records DataSourceHolder for superType to read at runtime; marker is
 * ignored.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.DataSourceHolder
import org.kodein.type.TypeReference as p_2

/** Type token for [DataSourceHolder]. */
class ControllerTypeToken() : p_2<DataSourceHolder>() {
    constructor(marker: Int) : this()
}
