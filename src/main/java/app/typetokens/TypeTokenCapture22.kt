/*
 * Fixes EngineStateMonitor as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.EngineStateMonitor
import org.kodein.type.TypeReference

class TypeTokenCapture22() : TypeReference<EngineStateMonitor>() {
    constructor(i: Int) : this()
}
