/*
 * Fixes ErrorEventFactory as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.ErrorEventFactory
import org.kodein.type.TypeReference

class TypeTokenCapture31() : TypeReference<ErrorEventFactory>() {
    constructor(i: Int) : this()
}
