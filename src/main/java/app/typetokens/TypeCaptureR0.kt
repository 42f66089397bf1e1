/*
 * Captures LocationTracker through the superType of a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.LocationTracker
import org.kodein.type.TypeReference

internal class TypeCaptureR0 : TypeReference<LocationTracker>()
