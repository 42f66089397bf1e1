@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.ServiceComponent
import org.kodein.type.TypeReference

class ServiceComponentCapture() : TypeReference<ServiceComponent>() {
    constructor(i: Int) : this()
}
