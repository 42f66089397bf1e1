/*
 * Captures SyncHosEvents as the type argument of a Kodein TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.SyncHosEvents
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenF6() : p_2<SyncHosEvents>() {
    constructor(variant: Int) : this()
}
