/*
 * Fixes UnidentifiedDriverNotifier as TypeReference's type argument, read through superType; the
 * Int constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.UnidentifiedDriverNotifier
import org.kodein.type.TypeReference

class TypeTokenCapture10() : TypeReference<UnidentifiedDriverNotifier>() {
    constructor(i: Int) : this()
}
