/*
 * Records GetDriverId as TypeReference's type argument so that the full type survives erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.GetDriverId
import org.kodein.type.TypeReference

class EventTypeToken : TypeReference<GetDriverId>()
