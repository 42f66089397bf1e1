/*
 * A Kodein type token for EventSyncUseCase; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.EventSyncUseCase
import org.kodein.type.TypeReference

class TypeToken76() : TypeReference<EventSyncUseCase>() {
    constructor(i: Int) : this()
}
