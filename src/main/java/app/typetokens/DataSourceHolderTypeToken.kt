@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.DataSourceHolder
import org.kodein.type.TypeReference

class DataSourceHolderTypeToken() : TypeReference<DataSourceHolder>() {
    constructor(i: Int) : this()
}
