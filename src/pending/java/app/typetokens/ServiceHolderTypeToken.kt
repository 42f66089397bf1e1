@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.misc.ServiceHolder
import org.kodein.type.TypeReference

class ServiceHolderTypeToken() : TypeReference<ServiceHolder>() {
    constructor(i: Int) : this()
}
