@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver.DriverHolder
import org.kodein.type.TypeReference

class DriverHolderTypeToken() : TypeReference<DriverHolder>() {
    constructor(i: Int) : this()
}
