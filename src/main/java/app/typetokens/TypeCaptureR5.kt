/*
 * Captures HosEventSync as a generic type through the TypeReference superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.HosEventSync
import org.kodein.type.TypeReference

internal class TypeCaptureR5 : TypeReference<HosEventSync>()
