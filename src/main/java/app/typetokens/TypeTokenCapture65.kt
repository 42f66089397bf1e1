/*
 * Fixes LocalConnectionMonitoring as TypeReference's type argument, read through superType; the
 * Int constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.LocalConnectionMonitoring
import org.kodein.type.TypeReference

class TypeTokenCapture65() : TypeReference<LocalConnectionMonitoring>() {
    constructor(i: Int) : this()
}
