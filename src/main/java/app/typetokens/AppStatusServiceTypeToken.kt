/*
 * A Kodein type token capturing AppStatusService; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.AppStatusService
import org.kodein.type.TypeReference

class AppStatusServiceTypeToken() : TypeReference<AppStatusService>() {
    constructor(i: Int) : this()
}
