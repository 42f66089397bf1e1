/*
 * Fixes UserIdGetter as TypeReference's type argument for superType; the Int constructor ignores
 * its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.session.UserIdGetter
import org.kodein.type.TypeReference

class TypeTokenCapture43() : TypeReference<UserIdGetter>() {
    constructor(i: Int) : this()
}
