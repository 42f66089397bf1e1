/*
 * Fixes UserRepository as the TypeReference type argument that superType exposes; marker has no
 * effect.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.UserRepository
import org.kodein.type.TypeReference as p_2

/** Type token for [UserRepository]. */
class ThemeTypeToken2() : p_2<UserRepository>() {
    constructor(marker: Int) : this()
}
