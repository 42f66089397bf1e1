/*
 * Fixes TokenProvider as TypeReference's type argument for superType; the Int constructor ignores
 * its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.TokenProvider
import org.kodein.type.TypeReference

class TypeTokenCapture44() : TypeReference<TokenProvider>() {
    constructor(i: Int) : this()
}
