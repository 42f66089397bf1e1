/*
 * Fixes SyncStatusSource as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.sync.SyncStatusSource
import org.kodein.type.TypeReference

class TypeTokenCapture15() : TypeReference<SyncStatusSource>() {
    constructor(i: Int) : this()
}
