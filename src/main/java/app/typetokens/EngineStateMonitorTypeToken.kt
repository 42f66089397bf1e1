/*
 * A Kodein type token for EngineStateMonitor; the Int constructor just delegates to the no-arg
 * one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.EngineStateMonitor
import org.kodein.type.TypeReference

class EngineStateMonitorTypeToken() : TypeReference<EngineStateMonitor>() {
    constructor(i: Int) : this()
}
