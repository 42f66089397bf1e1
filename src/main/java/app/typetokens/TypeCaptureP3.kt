/*
 * Fixes TypeReference to EventBusSubscriber so that superType reports that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.EventBusSubscriber
import org.kodein.type.TypeReference

internal class TypeCaptureP3 : TypeReference<EventBusSubscriber>()
