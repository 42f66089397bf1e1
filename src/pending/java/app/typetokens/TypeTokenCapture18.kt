package app.typetokens

import app.hos.HosClock
import org.kodein.type.TypeReference

/**
 * Subclassing keeps HosClock as the generic argument readable via superType.
 */
class TypeTokenCapture18 : TypeReference<HosClock>() {
    constructor(i: Int) : this()
}
