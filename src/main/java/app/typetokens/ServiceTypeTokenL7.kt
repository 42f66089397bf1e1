/*
 * Captures ProfileRepository as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.ProfileRepository
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenL7() : p_2<ProfileRepository>() {
    constructor(variant: Int) : this()
}
