/*
 * Captures EventSyncUseCase as the type argument of a TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.EventSyncUseCase
import org.kodein.type.TypeReference

internal class TypeCaptureQ6 : TypeReference<EventSyncUseCase>()
