/*
 * A Kodein type token for HosEventRepository; the Int constructor just delegates to the no-arg
 * one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosEventRepository
import org.kodein.type.TypeReference

class HosEventRepositoryTypeToken() : TypeReference<HosEventRepository>() {
    constructor(i: Int) : this()
}
