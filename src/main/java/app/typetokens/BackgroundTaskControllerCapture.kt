/*
 * A Kodein type token for BackgroundTaskController; the Int constructor just delegates to the
 * no-arg one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.BackgroundTaskController
import org.kodein.type.TypeReference

class BackgroundTaskControllerCapture() : TypeReference<BackgroundTaskController>() {
    constructor(i: Int) : this()
}
