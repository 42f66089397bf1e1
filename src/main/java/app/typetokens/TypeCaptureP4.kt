/*
 * Captures NotificationClearer as a generic type through the TypeReference superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.NotificationClearer
import org.kodein.type.TypeReference

internal class TypeCaptureP4 : TypeReference<NotificationClearer>()
