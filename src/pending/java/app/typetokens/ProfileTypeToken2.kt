package app.typetokens

import app.tracking.ActivityTracker
import org.kodein.type.p_2

/**
 * Captures ActivityTracker as its type argument for lookup by type.
 */
public class ProfileTypeToken2() : p_2<ActivityTracker>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
