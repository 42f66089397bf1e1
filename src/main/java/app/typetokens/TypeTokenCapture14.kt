/*
 * Fixes CommentsRemoteSource as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.CommentsRemoteSource
import org.kodein.type.TypeReference

class TypeTokenCapture14() : TypeReference<CommentsRemoteSource>() {
    constructor(i: Int) : this()
}
