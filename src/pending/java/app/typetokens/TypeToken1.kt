@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.SyncProvider
import org.kodein.type.TypeReference

class TypeToken1() : TypeReference<SyncProvider>() {
    constructor(i: Int) : this()
}
