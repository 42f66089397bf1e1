/*
 * Captures SafeExecutor as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenH3() : p_2<SafeExecutor>() {
    constructor(variant: Int) : this()
}
