/*
 * Captures the type imported as AlertRepository, which is kotlinx.coroutines.CoroutineScope, as a
 * TypeReference argument that superType returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import kotlinx.coroutines.CoroutineScope as AlertRepository
import org.kodein.type.TypeReference as p_2

public class FilterTypeToken2() : p_2<AlertRepository>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
