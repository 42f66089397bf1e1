/*
 * Captures UnreadNotificationSender, the same type that TypeCaptureR4 captures.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.UnreadNotificationSender
import org.kodein.type.TypeReference

internal class TypeCaptureQ7 : TypeReference<UnreadNotificationSender>()
