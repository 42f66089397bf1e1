/*
 * A Kodein type token that captures NotificationHolder; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.NotificationHolder
import org.kodein.type.TypeReference

class TypeToken60() : TypeReference<NotificationHolder>() {
    constructor(i: Int) : this()
}
