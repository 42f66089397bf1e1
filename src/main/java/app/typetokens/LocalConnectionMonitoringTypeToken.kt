@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.LocalConnectionMonitoring
import org.kodein.type.TypeReference

class LocalConnectionMonitoringTypeToken() : TypeReference<LocalConnectionMonitoring>() {
    constructor(i: Int) : this()
}
