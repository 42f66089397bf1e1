/*
 * A Kodein type token capturing EldRepository; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.EldRepository
import org.kodein.type.TypeReference

class EldRepositoryTypeToken() : TypeReference<EldRepository>() {
    constructor(i: Int) : this()
}
