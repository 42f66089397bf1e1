/*
 * Fixes EventViewModel as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.EventViewModel
import org.kodein.type.TypeReference

class TypeTokenCapture52() : TypeReference<EventViewModel>() {
    constructor(i: Int) : this()
}
