/*
 * Fixes DutySummaryCalculator as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.DutySummaryCalculator
import org.kodein.type.TypeReference

class TypeTokenCapture03() : TypeReference<DutySummaryCalculator>() {
    constructor(i: Int) : this()
}
