/*
 * Fixes EldRepository as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.EldRepository
import org.kodein.type.TypeReference

class TypeTokenCapture35() : TypeReference<EldRepository>() {
    constructor(i: Int) : this()
}
