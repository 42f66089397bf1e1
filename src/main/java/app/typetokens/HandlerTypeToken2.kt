/*
 * Captures AppStatusTracker as the TypeReference type argument, so superType returns it for
 * building a binding token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.status.AppStatusTracker
import org.kodein.type.TypeReference as p_2

public class HandlerTypeToken2() : p_2<AppStatusTracker>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
