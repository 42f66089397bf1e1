/*
 * Fixes HosEldQuery as TypeReference's type argument for superType; the Int constructor ignores
 * its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.HosEldQuery
import org.kodein.type.TypeReference

class TypeTokenCapture25() : TypeReference<HosEldQuery>() {
    constructor(i: Int) : this()
}
