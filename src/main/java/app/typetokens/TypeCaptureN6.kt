/*
 * A second TypeReference subclass whose superType also carries OdometerReader.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.OdometerReader
import org.kodein.type.TypeReference

internal class TypeCaptureN6 : TypeReference<OdometerReader>()
