/*
 * Fixes NetworkSource as TypeReference's type argument for superType; the Int constructor ignores
 * its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.NetworkSource
import org.kodein.type.TypeReference

class TypeTokenCapture20() : TypeReference<NetworkSource>() {
    constructor(i: Int) : this()
}
