/*
 * Captures app.data.HosEventRepository, a different class from
 * app.hos.repository.HosEventRepository, as a TypeReference argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.HosEventRepository
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenI3() : p_2<HosEventRepository>() {
    constructor(variant: Int) : this()
}
