/*
 * Fixes EldApiSource as TypeReference's type argument for superType; the Int constructor ignores
 * its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.EldApiSource
import org.kodein.type.TypeReference

class TypeTokenCapture67() : TypeReference<EldApiSource>() {
    constructor(i: Int) : this()
}
