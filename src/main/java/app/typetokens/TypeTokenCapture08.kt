/*
 * Fixes HosEventRepository as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosEventRepository
import org.kodein.type.TypeReference

class TypeTokenCapture08() : TypeReference<HosEventRepository>() {
    constructor(i: Int) : this()
}
