/*
 * A Kodein type token capturing CertDayRepository; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.CertDayRepository
import org.kodein.type.TypeReference

class CertDayRepositoryTypeToken() : TypeReference<CertDayRepository>() {
    constructor(i: Int) : this()
}
