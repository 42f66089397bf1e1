@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.HosEventFactory
import org.kodein.type.TypeReference

class HosEventFactoryTypeToken() : TypeReference<HosEventFactory>() {
    constructor(i: Int) : this()
}
