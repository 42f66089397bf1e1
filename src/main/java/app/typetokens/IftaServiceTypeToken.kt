/*
 * A Kodein type token capturing IftaService; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.IftaService
import org.kodein.type.TypeReference

class IftaServiceTypeToken() : TypeReference<IftaService>() {
    constructor(i: Int) : this()
}
