/*
 * Captures NotificationRepository as a runtime type through TypeReference's generic superclass
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.NotificationRepository
import org.kodein.type.TypeReference

class ThemeTypeToken : TypeReference<NotificationRepository>()
