package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.p_2

/**
 * Captures SafeExecutor, the same type that ChannelTypeToken captures.
 */
public class WriterTypeToken2() : p_2<SafeExecutor>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
