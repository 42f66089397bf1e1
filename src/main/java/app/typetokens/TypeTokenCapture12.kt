/*
 * Fixes ConnectionManager as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.ConnectionManager
import org.kodein.type.TypeReference

class TypeTokenCapture12() : TypeReference<ConnectionManager>() {
    constructor(i: Int) : this()
}
