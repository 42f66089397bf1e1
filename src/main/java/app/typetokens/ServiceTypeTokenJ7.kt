/*
 * Captures BackgroundTaskController as a Kodein TypeReference, whose superType yields that full
 * type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.BackgroundTaskController
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenJ7() : p_2<BackgroundTaskController>() {
    constructor(variant: Int) : this()
}
