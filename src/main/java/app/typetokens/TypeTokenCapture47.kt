/*
 * Fixes AppsyncExecutor as TypeReference's type argument for superType; the Int constructor
 * ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.appsync.AppsyncExecutor
import org.kodein.type.TypeReference

class TypeTokenCapture47() : TypeReference<AppsyncExecutor>() {
    constructor(i: Int) : this()
}
