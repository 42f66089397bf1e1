/*
 * Captures NotificationRepository from the app.network package, not the app.data one.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.NotificationRepository
import org.kodein.type.TypeReference

internal class TypeCaptureO4 : TypeReference<NotificationRepository>()
