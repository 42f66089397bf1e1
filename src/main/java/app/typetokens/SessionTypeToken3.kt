/*
 * Captures DutyStatusLabelsUseCase as the TypeReference type argument, so superType yields that
 * type for token lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.DutyStatusLabelsUseCase
import org.kodein.type.TypeReference as p_2

public class SessionTypeToken3() : p_2<DutyStatusLabelsUseCase>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
