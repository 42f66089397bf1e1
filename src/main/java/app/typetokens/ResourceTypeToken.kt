/*
 * Captures AppVersionRepository as a TypeReference type argument, which superType returns for use
 * as a binding token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.AppVersionRepository
import org.kodein.type.TypeReference as p_2

public class ResourceTypeToken() : p_2<AppVersionRepository>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
