/*
 * A Kodein type token capturing ConfigRepository; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.ConfigRepository
import org.kodein.type.TypeReference

class ConfigRepositoryTypeToken() : TypeReference<ConfigRepository>() {
    constructor(i: Int) : this()
}
