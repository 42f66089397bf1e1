/*
 * Captures GetDailyHosEvents as a Kodein TypeReference, keeping its type readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.driver

import app.hos.GetDailyHosEvents
import org.kodein.type.TypeReference

class ProviderTypeToken : TypeReference<GetDailyHosEvents>()
