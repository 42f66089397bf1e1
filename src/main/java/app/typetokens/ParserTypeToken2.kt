/*
 * Captures SyncRepository as a TypeReference type argument, so superType yields that type for
 * binding lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.SyncRepository
import org.kodein.type.TypeReference as p_2

public class ParserTypeToken2() : p_2<SyncRepository>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
