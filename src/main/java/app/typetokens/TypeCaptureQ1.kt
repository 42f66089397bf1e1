/*
 * Fixes TypeReference to EventBus so that superType reports that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.EventBus
import org.kodein.type.TypeReference

internal class TypeCaptureQ1 : TypeReference<EventBus>()
