/*
 * A Kodein type token that captures RemoteDebugModeSync; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.RemoteDebugModeSync
import org.kodein.type.TypeReference

class RemoteDebugModeSyncTypeToken() : TypeReference<RemoteDebugModeSync>() {
    constructor(i: Int) : this()
}
