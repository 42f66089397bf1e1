@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.SpeedMonitor
import org.kodein.type.TypeReference

class SpeedMonitorTypeToken() : TypeReference<SpeedMonitor>() {
    constructor(i: Int) : this()
}
