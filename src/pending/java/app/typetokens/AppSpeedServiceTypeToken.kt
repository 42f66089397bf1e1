@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.AppSpeedService
import org.kodein.type.TypeReference

class AppSpeedServiceTypeToken() : TypeReference<AppSpeedService>() {
    constructor(i: Int) : this()
}
