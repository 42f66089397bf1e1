@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.PlatformInfoUseCase
import org.kodein.type.TypeReference

class PlatformInfoUseCaseTypeToken() : TypeReference<PlatformInfoUseCase>() {
    constructor(i: Int) : this()
}
