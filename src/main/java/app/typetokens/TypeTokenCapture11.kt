/*
 * Fixes the app.data CertDayRepository as TypeReference's type argument; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.CertDayRepository
import org.kodein.type.TypeReference

class TypeTokenCapture11() : TypeReference<CertDayRepository>() {
    constructor(i: Int) : this()
}
