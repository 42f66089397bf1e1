/*
 * Captures BatchSenderState as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.BatchSenderState
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenG1() : p_2<BatchSenderState>() {
    constructor(variant: Int) : this()
}
