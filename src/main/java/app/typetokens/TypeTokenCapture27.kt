/*
 * Fixes HosSyncCommentRepository as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosSyncCommentRepository
import org.kodein.type.TypeReference

class TypeTokenCapture27() : TypeReference<HosSyncCommentRepository>() {
    constructor(i: Int) : this()
}
