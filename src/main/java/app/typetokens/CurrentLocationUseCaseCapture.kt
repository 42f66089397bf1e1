@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.CurrentLocationUseCase
import org.kodein.type.TypeReference

class CurrentLocationUseCaseCapture() : TypeReference<CurrentLocationUseCase>() {
    constructor(i: Int) : this()
}
