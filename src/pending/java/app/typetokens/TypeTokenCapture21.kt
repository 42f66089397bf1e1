/*
 * Fixes AppSpeedService as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.AppSpeedService
import org.kodein.type.TypeReference

class TypeTokenCapture21() : TypeReference<AppSpeedService>() {
    constructor(i: Int) : this()
}
