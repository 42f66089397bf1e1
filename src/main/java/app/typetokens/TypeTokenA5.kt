/*
 * A Kodein type token that captures NotificationClearer; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.NotificationClearer
import org.kodein.type.TypeReference

class TypeTokenA5() : TypeReference<NotificationClearer>() {
    constructor(i: Int) : this()
}
