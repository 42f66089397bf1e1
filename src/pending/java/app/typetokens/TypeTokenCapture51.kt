/*
 * Fixes SessionSource as TypeReference's type argument for superType; the Int constructor ignores
 * its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.session.SessionSource
import org.kodein.type.TypeReference

class TypeTokenCapture51() : TypeReference<SessionSource>() {
    constructor(i: Int) : this()
}
