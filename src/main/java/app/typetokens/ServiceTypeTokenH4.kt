/*
 * Captures RefreshState as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.RefreshState
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenH4() : p_2<RefreshState>() {
    constructor(variant: Int) : this()
}
