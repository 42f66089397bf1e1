/*
 * Fixes PlatformInfoUseCase as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.PlatformInfoUseCase
import org.kodein.type.TypeReference

class TypeTokenCapture33() : TypeReference<PlatformInfoUseCase>() {
    constructor(i: Int) : this()
}
