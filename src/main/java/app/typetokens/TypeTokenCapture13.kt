/*
 * Fixes HosEventCreator as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.HosEventCreator
import org.kodein.type.TypeReference

class TypeTokenCapture13() : TypeReference<HosEventCreator>() {
    constructor(i: Int) : this()
}
