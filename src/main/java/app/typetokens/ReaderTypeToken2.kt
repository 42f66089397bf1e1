/*
 * Captures ProfileRepository as the TypeReference type argument, which superType returns when a
 * binding token is built.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.ProfileRepository
import org.kodein.type.TypeReference as p_2

public class ReaderTypeToken2() : p_2<ProfileRepository>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
