/*
 * Fixes HosDriverRepository as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosDriverRepository
import org.kodein.type.TypeReference

class TypeTokenCapture42() : TypeReference<HosDriverRepository>() {
    constructor(i: Int) : this()
}
