/*
 * Fixes HosStatusRepository as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosStatusRepository
import org.kodein.type.TypeReference

class TypeTokenCapture06() : TypeReference<HosStatusRepository>() {
    constructor(i: Int) : this()
}
