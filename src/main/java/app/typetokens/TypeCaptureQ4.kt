/*
 * Fixes TypeReference to GetDriverId so that its superType exposes that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.GetDriverId
import org.kodein.type.TypeReference

internal class TypeCaptureQ4 : TypeReference<GetDriverId>()
