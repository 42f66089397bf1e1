/*
 * Fixes IftaService as TypeReference's type argument, read through superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.IftaService
import org.kodein.type.TypeReference

class TypeTokenCapture30() : TypeReference<IftaService>() {
    constructor(i: Int) : this()
}
