/*
 * Fixes LoadSyncComment as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.LoadSyncComment
import org.kodein.type.TypeReference

class TypeTokenCapture45() : TypeReference<LoadSyncComment>() {
    constructor(i: Int) : this()
}
