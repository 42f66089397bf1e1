/*
 * Fixes EventBus as TypeReference's type argument for superType; the Int constructor ignores its
 * value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.EventBus
import org.kodein.type.TypeReference

class TypeTokenCapture62() : TypeReference<EventBus>() {
    constructor(i: Int) : this()
}
