/*
 * Captures CacheStore as the type argument of a Kodein TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.cache.CacheStore
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenH0() : p_2<CacheStore>() {
    constructor(variant: Int) : this()
}
