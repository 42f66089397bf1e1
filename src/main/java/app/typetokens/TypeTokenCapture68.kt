/*
 * Fixes EventBusSubscriber as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.EventBusSubscriber
import org.kodein.type.TypeReference

class TypeTokenCapture68() : TypeReference<EventBusSubscriber>() {
    constructor(i: Int) : this()
}
