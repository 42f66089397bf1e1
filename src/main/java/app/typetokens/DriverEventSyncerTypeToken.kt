@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.DriverEventSyncer
import org.kodein.type.TypeReference

class DriverEventSyncerTypeToken() : TypeReference<DriverEventSyncer>() {
    constructor(i: Int) : this()
}
