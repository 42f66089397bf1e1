/*
 * A Kodein type token for LocalDeviceStateRepository; the Int constructor just delegates to the
 * no-arg one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.LocalDeviceStateRepository
import org.kodein.type.TypeReference

class LocalDeviceStateRepositoryTypeToken() : TypeReference<LocalDeviceStateRepository>() {
    constructor(i: Int) : this()
}
