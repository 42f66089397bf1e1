/*
 * A Kodein type token that captures SyncHosEventMonitor; both of its constructors build the same
 * token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.SyncHosEventMonitor
import org.kodein.type.TypeReference

class SyncHosEventMonitorTypeToken() : TypeReference<SyncHosEventMonitor>() {
    constructor(i: Int) : this()
}
