/*
 * Fixes HttpClient as TypeReference's type argument for superType; the Int constructor ignores its
 * value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.platform.HttpClient
import org.kodein.type.TypeReference

class TypeTokenCapture24() : TypeReference<HttpClient>() {
    constructor(i: Int) : this()
}
