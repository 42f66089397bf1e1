/*
 * A Kodein type token that captures ConnectivityMonitor; both of its constructors build the same
 * token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import platform.ConnectivityMonitor as AppsyncReadiness
import org.kodein.type.TypeReference

class ServiceTypeTokenQ() : TypeReference<AppsyncReadiness>() {
    constructor(i: Int) : this()
}
