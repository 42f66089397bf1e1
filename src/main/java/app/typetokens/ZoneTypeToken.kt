/*
 * Captures the type imported as AlertService, which is kotlinx.coroutines.CoroutineDispatcher, as
 * a TypeReference argument read through superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import kotlinx.coroutines.CoroutineDispatcher as AlertService
import org.kodein.type.TypeReference as p_2

public class ZoneTypeToken() : p_2<AlertService>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
