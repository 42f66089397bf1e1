/*
 * Captures NotificationRepository from the app.data package, not the app.network one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.NotificationRepository
import org.kodein.type.TypeReference

internal class TypeCaptureQ2 : TypeReference<NotificationRepository>()
