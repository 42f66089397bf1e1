/*
 * A Kodein type token that captures LocationTracker; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import platform.LocationTracker as AppTracker
import org.kodein.type.TypeReference

class ServiceTypeTokenN() : TypeReference<AppTracker>() {
    constructor(i: Int) : this()
}
