/*
 * A Kodein type token for CertDaySync; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.CertDaySync
import org.kodein.type.TypeReference

class TypeToken42() : TypeReference<CertDaySync>() {
    constructor(i: Int) : this()
}
