@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.DriverNameSaver
import org.kodein.type.TypeReference

class DriverNameSaverTypeToken() : TypeReference<DriverNameSaver>() {
    constructor(i: Int) : this()
}
