/*
 * A Kodein type token for EldInfoUseCase; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.EldInfoUseCase
import org.kodein.type.TypeReference

class TypeToken82() : TypeReference<EldInfoUseCase>() {
    constructor(i: Int) : this()
}
