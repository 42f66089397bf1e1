/*
 * Captures RouteSummary as its TypeReference type argument, so superType yields that type for
 * binding lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.routes.RouteSummary
import org.kodein.type.TypeReference as p_2

public class RouteTypeToken2() : p_2<RouteSummary>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
