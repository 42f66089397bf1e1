/*
 * Fixes EngineEventUseCase as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.EngineEventUseCase
import org.kodein.type.TypeReference

class TypeTokenCapture04() : TypeReference<EngineEventUseCase>() {
    constructor(i: Int) : this()
}
