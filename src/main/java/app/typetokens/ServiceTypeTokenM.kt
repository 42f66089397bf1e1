/*
 * A Kodein type token that captures SessionStore; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import settings.SessionStore as AppsyncSession
import org.kodein.type.TypeReference

class ServiceTypeTokenM() : TypeReference<AppsyncSession>() {
    constructor(i: Int) : this()
}
