/*
 * Captures EngineStateMonitor as a runtime type through TypeReference's generic superclass
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.EngineStateMonitor
import org.kodein.type.TypeReference

class FilterTypeToken : TypeReference<EngineStateMonitor>()
