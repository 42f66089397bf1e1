/*
 * A Kodein type token for AppVersionFetcher; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.AppVersionFetcher
import org.kodein.type.TypeReference

class TypeToken06() : TypeReference<AppVersionFetcher>() {
    constructor(i: Int) : this()
}
