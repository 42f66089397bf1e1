/*
 * Captures AppServiceManager as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.AppServiceManager
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenH1() : p_2<AppServiceManager>() {
    constructor(variant: Int) : this()
}
