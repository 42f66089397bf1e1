/*
 * Captures RemoteDebugModeSync as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.RemoteDebugModeSync
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenF5() : p_2<RemoteDebugModeSync>() {
    constructor(variant: Int) : this()
}
