/*
 * Captures LocationTracker as a Kodein TypeReference, keeping its type readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.driver

import app.hos.service.LocationTracker
import org.kodein.type.TypeReference

class SessionTypeToken : TypeReference<LocationTracker>()
