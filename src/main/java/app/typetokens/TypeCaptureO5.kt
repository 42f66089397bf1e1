/*
 * Captures EventSyncCoordinator, and BindingProvider's index 13 branch reads its superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.EventSyncCoordinator
import org.kodein.type.TypeReference

internal class TypeCaptureO5 : TypeReference<EventSyncCoordinator>()
