/*
 * Fixes the app.network NotificationRepository as TypeReference's type argument; the Int
 * constructor ignores its value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.NotificationRepository
import org.kodein.type.TypeReference

class TypeTokenCapture07() : TypeReference<NotificationRepository>() {
    constructor(i: Int) : this()
}
