/*
 * A Kodein type token for HttpClient; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.platform.HttpClient
import org.kodein.type.TypeReference

class ServiceTypeTokenS() : TypeReference<HttpClient>() {
    constructor(i: Int) : this()
}
