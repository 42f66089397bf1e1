@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.DriverIdentity
import org.kodein.type.TypeReference

class DriverIdentityCapture() : TypeReference<DriverIdentity>() {
    constructor(i: Int) : this()
}
