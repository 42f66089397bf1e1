/*
 * Fixes WebSocketSource as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.WebSocketSource
import org.kodein.type.TypeReference

class TypeTokenCapture41() : TypeReference<WebSocketSource>() {
    constructor(i: Int) : this()
}
