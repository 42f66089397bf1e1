/*
 * Captures GetDriverId at runtime, the same type that EventTypeToken also captures.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.GetDriverId
import org.kodein.type.TypeReference

class LoaderTypeToken : TypeReference<GetDriverId>()
