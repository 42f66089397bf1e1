@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.UnidentifiedEventSaver
import org.kodein.type.TypeReference

class UnidentifiedEventSaverCapture() : TypeReference<UnidentifiedEventSaver>() {
    constructor(i: Int) : this()
}
