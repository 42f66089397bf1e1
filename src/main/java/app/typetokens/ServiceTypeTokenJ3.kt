/*
 * Captures AppsyncExecutor as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.appsync.AppsyncExecutor
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenJ3() : p_2<AppsyncExecutor>() {
    constructor(variant: Int) : this()
}
