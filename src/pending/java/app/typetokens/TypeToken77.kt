@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.DriverStateProvider
import org.kodein.type.TypeReference

class TypeToken77() : TypeReference<DriverStateProvider>() {
    constructor(i: Int) : this()
}
