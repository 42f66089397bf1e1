/*
 * A Kodein type token that captures OdometerEventUseCase; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.OdometerEventUseCase
import org.kodein.type.TypeReference

class OdometerEventUseCaseTypeToken() : TypeReference<OdometerEventUseCase>() {
    constructor(i: Int) : this()
}
