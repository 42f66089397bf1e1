/*
 * A Kodein type token that captures AppsyncDataSource; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.datasource.AppsyncDataSource
import org.kodein.type.TypeReference

class ServiceTypeTokenO() : TypeReference<AppsyncDataSource>() {
    constructor(i: Int) : this()
}
