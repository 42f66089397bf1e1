/*
 * A Kodein type token for EldMapper; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.convert.EldMapper
import org.kodein.type.TypeReference

class ServiceTypeTokenR() : TypeReference<EldMapper>() {
    constructor(i: Int) : this()
}
