/*
 * Captures UnreadNotificationSender, and BindingProvider's index 1 branch reads its superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.UnreadNotificationSender
import org.kodein.type.TypeReference

internal class TypeCaptureR4 : TypeReference<UnreadNotificationSender>()
