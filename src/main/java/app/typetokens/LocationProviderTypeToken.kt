@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.LocationProvider
import org.kodein.type.TypeReference

class LocationProviderTypeToken() : TypeReference<LocationProvider>() {
    constructor(i: Int) : this()
}
