/*
 * Captures KeyHolder as the type argument of a Kodein TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.keys.KeyHolder
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenK7() : p_2<KeyHolder>() {
    constructor(variant: Int) : this()
}
