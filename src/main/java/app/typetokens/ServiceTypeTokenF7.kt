/*
 * Captures ErrorEventFactory as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.ErrorEventFactory
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenF7() : p_2<ErrorEventFactory>() {
    constructor(variant: Int) : this()
}
