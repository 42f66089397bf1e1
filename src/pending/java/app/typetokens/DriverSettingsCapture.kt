@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.DriverSettings
import org.kodein.type.TypeReference

class DriverSettingsCapture() : TypeReference<DriverSettings>() {
    constructor(i: Int) : this()
}
