/*
 * Fixes ServiceLifecycle as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.ServiceLifecycle
import org.kodein.type.TypeReference

class TypeTokenCapture28() : TypeReference<ServiceLifecycle>() {
    constructor(i: Int) : this()
}
