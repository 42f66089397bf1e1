/*
 * A Kodein type token that captures OdometerReader; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.OdometerReader
import org.kodein.type.TypeReference

class OdometerReaderTypeToken() : TypeReference<OdometerReader>() {
    constructor(i: Int) : this()
}
