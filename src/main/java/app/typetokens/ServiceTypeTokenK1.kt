/*
 * Captures platform.LocationTracker, imported under the name AppTracker, as a TypeReference
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import platform.LocationTracker as AppTracker
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenK1() : p_2<AppTracker>() {
    constructor(variant: Int) : this()
}
