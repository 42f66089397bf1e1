/*
 * Fixes LocalSyncManager as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.LocalSyncManager
import org.kodein.type.TypeReference

class TypeTokenCapture48() : TypeReference<LocalSyncManager>() {
    constructor(i: Int) : this()
}
