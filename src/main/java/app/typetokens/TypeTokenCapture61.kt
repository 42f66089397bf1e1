/*
 * Fixes CreateEventUseCase as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.CreateEventUseCase
import org.kodein.type.TypeReference

class TypeTokenCapture61() : TypeReference<CreateEventUseCase>() {
    constructor(i: Int) : this()
}
