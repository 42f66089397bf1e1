@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.user.UserAccountSource
import org.kodein.type.TypeReference as p_2

/**
 * Captures UserAccountSource as its type argument for lookup by type.
 */
public class ProfileTypeToken2() : p_2<UserAccountSource>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
