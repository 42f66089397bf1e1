/*
 * Captures HosEventRepository as its TypeReference type argument, so superType yields that type
 * for building a token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosEventRepository
import org.kodein.type.TypeReference as p_2

public class RendererTypeToken() : p_2<HosEventRepository>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
