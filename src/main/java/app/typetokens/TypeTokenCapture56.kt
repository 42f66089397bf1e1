/*
 * Fixes NetworkStatusHolder as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.NetworkStatusHolder
import org.kodein.type.TypeReference

class TypeTokenCapture56() : TypeReference<NetworkStatusHolder>() {
    constructor(i: Int) : this()
}
