/*
 * Captures EldInfoUseCase as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.EldInfoUseCase
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenG5() : p_2<EldInfoUseCase>() {
    constructor(variant: Int) : this()
}
