/*
 * Fixes TimeCalculator as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.TimeCalculator
import org.kodein.type.TypeReference

class TypeTokenCapture66() : TypeReference<TimeCalculator>() {
    constructor(i: Int) : this()
}
