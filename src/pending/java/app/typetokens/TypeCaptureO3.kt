/*
 * Captures DriverRepository as the type argument of a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.DriverRepository
import org.kodein.type.TypeReference

internal class TypeCaptureO3 : TypeReference<DriverRepository>()
