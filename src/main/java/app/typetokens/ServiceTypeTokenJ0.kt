/*
 * Captures ErrorReporter as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.logging.ErrorReporter
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenJ0() : p_2<ErrorReporter>() {
    constructor(variant: Int) : this()
}
