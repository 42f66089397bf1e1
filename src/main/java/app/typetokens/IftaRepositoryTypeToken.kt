/*
 * A Kodein type token capturing IftaRepository; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.IftaRepository
import org.kodein.type.TypeReference

class IftaRepositoryTypeToken() : TypeReference<IftaRepository>() {
    constructor(i: Int) : this()
}
