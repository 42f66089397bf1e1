/*
 * Captures SafeExecutor, the same type as ChannelTypeToken, as a TypeReference argument that
 * superType returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.TypeReference as p_2

public class WriterTypeToken2() : p_2<SafeExecutor>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
