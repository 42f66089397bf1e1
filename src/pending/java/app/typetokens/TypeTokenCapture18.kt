@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.HosDutyCalculator
import org.kodein.type.TypeReference

/**
 * Subclassing keeps HosDutyCalculator as the generic argument readable via superType.
 */
class TypeTokenCapture18() : TypeReference<HosDutyCalculator>() {
    constructor(i: Int) : this()
}
