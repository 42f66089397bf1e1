/*
 * Captures TruckVinService through the superType of a TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.TruckVinService
import org.kodein.type.TypeReference

internal class TypeCaptureP1 : TypeReference<TruckVinService>()
