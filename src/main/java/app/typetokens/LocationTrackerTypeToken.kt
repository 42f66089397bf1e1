@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.LocationTracker
import org.kodein.type.TypeReference

class LocationTrackerTypeToken() : TypeReference<LocationTracker>() {
    constructor(i: Int) : this()
}
