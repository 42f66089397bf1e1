/*
 * Captures SyncProvider as the type argument of a Kodein TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.SyncProvider
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenL6() : p_2<SyncProvider>() {
    constructor(variant: Int) : this()
}
