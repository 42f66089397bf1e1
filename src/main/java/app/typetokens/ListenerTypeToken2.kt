/*
 * Captures EventBus as its TypeReference type argument, which superType hands back for token
 * creation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.EventBus
import org.kodein.type.TypeReference as p_2

public class ListenerTypeToken2() : p_2<EventBus>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
