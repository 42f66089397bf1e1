@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.EventStreamFactory
import org.kodein.type.TypeReference

class EventStreamFactoryTypeToken() : TypeReference<EventStreamFactory>() {
    constructor(i: Int) : this()
}
