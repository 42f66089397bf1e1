/*
 * A Kodein type token that captures DeviceIdentity; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import platform.DeviceIdentity as AppsyncCache
import org.kodein.type.TypeReference

class ServiceTypeTokenP() : TypeReference<AppsyncCache>() {
    constructor(i: Int) : this()
}
