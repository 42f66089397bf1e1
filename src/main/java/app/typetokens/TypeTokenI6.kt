/*
 * A Kodein type token for EngineEventUseCase; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.EngineEventUseCase
import org.kodein.type.TypeReference

class TypeTokenI6() : TypeReference<EngineEventUseCase>() {
    constructor(i: Int) : this()
}
