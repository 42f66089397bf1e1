/*
 * Fixes GetDriverId as TypeReference's type argument for superType; the Int constructor ignores
 * its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.GetDriverId
import org.kodein.type.TypeReference

class TypeTokenCapture02() : TypeReference<GetDriverId>() {
    constructor(i: Int) : this()
}
