/*
 * A Kodein type token capturing AppVersionRepository; the Int constructor ignores its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.AppVersionRepository
import org.kodein.type.TypeReference

class AppVersionRepositoryTypeToken() : TypeReference<AppVersionRepository>() {
    constructor(i: Int) : this()
}
