/*
 * A Kodein type token capturing LocalSyncManager; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.LocalSyncManager
import org.kodein.type.TypeReference

class LocalSyncManagerTypeToken() : TypeReference<LocalSyncManager>() {
    constructor(i: Int) : this()
}
