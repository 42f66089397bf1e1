/*
 * Captures DataSourceHolder as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.DataSourceHolder
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenL4() : p_2<DataSourceHolder>() {
    constructor(variant: Int) : this()
}
