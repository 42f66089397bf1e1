/*
 * Fixes SafeExecutor as TypeReference's type argument for superType; the Int constructor ignores
 * its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.TypeReference

class TypeTokenCapture55() : TypeReference<SafeExecutor>() {
    constructor(i: Int) : this()
}
