/*
 * Fixes OdometerReader as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.OdometerReader
import org.kodein.type.TypeReference

class TypeTokenCapture49() : TypeReference<OdometerReader>() {
    constructor(i: Int) : this()
}
