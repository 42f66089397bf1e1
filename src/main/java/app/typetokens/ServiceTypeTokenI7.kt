/*
 * Captures LocalConnectionService as a Kodein TypeReference, whose superType yields that full
 * type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.localconnection.LocalConnectionService
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenI7() : p_2<LocalConnectionService>() {
    constructor(variant: Int) : this()
}
