/*
 * A Kodein type token capturing IftaRemoteSource; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.IftaRemoteSource
import org.kodein.type.TypeReference

class IftaRemoteSourceTypeToken() : TypeReference<IftaRemoteSource>() {
    constructor(i: Int) : this()
}
