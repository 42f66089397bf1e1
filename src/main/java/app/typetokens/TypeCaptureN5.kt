/*
 * Captures OdometerReader as a generic type through the TypeReference superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.OdometerReader
import org.kodein.type.TypeReference

internal class TypeCaptureN5 : TypeReference<OdometerReader>()
