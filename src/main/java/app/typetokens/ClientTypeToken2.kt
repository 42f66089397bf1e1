/*
 * Captures AppsyncExecutor as its TypeReference type argument, which superType returns for
 * building a binding token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.appsync.AppsyncExecutor
import org.kodein.type.TypeReference as p_2

public class ClientTypeToken2() : p_2<AppsyncExecutor>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
