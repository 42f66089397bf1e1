@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.EventBusHolder
import org.kodein.type.TypeReference

class TypeTokenE4() : TypeReference<EventBusHolder>() {
    constructor(i: Int) : this()
}
