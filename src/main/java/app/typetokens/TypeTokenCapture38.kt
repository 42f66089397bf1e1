/*
 * Fixes the app.hos.repository CertDayRepository as TypeReference's type argument; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.CertDayRepository
import org.kodein.type.TypeReference

class TypeTokenCapture38() : TypeReference<CertDayRepository>() {
    constructor(i: Int) : this()
}
