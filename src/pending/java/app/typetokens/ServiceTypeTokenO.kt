@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.appsync.AppsyncDataSource
import org.kodein.type.TypeReference

class ServiceTypeTokenO() : TypeReference<AppsyncDataSource>() {
    constructor(i: Int) : this()
}
