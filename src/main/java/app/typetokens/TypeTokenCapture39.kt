/*
 * Fixes AppStatusService as TypeReference's type argument, read through superType; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.AppStatusService
import org.kodein.type.TypeReference

class TypeTokenCapture39() : TypeReference<AppStatusService>() {
    constructor(i: Int) : this()
}
