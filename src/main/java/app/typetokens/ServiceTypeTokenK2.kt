/*
 * Captures IftaService as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.IftaService
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenK2() : p_2<IftaService>() {
    constructor(variant: Int) : this()
}
