@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.StateSaveTracker
import org.kodein.type.TypeReference

class StateSaveTrackerTypeToken() : TypeReference<StateSaveTracker>() {
    constructor(i: Int) : this()
}
