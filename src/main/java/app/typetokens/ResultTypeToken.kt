/*
 * Captures RemoteDebugModeSync as a runtime type through TypeReference's generic superclass
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.RemoteDebugModeSync
import org.kodein.type.TypeReference

class ResultTypeToken : TypeReference<RemoteDebugModeSync>()
