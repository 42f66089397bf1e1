/*
 * A Kodein type token capturing AppsyncExecutor; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.appsync.AppsyncExecutor
import org.kodein.type.TypeReference

class AppsyncExecutorTypeToken() : TypeReference<AppsyncExecutor>() {
    constructor(i: Int) : this()
}
