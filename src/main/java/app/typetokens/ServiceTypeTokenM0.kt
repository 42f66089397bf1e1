/*
 * Captures NetworkStatusHolder as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.NetworkStatusHolder
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenM0() : p_2<NetworkStatusHolder>() {
    constructor(variant: Int) : this()
}
