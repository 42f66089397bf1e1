/*
 * Captures AppSpeedService as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.AppSpeedService
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenL1() : p_2<AppSpeedService>() {
    constructor(variant: Int) : this()
}
