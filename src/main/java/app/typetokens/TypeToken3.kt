/*
 * A Kodein type token for CoDriverIdGetter; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.CoDriverIdGetter
import org.kodein.type.TypeReference

class TypeToken3() : TypeReference<CoDriverIdGetter>() {
    constructor(i: Int) : this()
}
