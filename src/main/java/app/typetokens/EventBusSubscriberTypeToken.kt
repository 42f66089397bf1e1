@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.EventBusSubscriber
import org.kodein.type.TypeReference

class EventBusSubscriberTypeToken() : TypeReference<EventBusSubscriber>() {
    constructor(i: Int) : this()
}
