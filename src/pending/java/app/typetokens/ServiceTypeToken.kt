/*
 * Captures UserSession via TypeReference so superType reports it at runtime; marker is discarded.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.user.UserSession
import org.kodein.type.TypeReference as p_2

/** Type token for [UserSession]. */
class ServiceTypeToken() : p_2<UserSession>() {
    constructor(marker: Int) : this()
}
