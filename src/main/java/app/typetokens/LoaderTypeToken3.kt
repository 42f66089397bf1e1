@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.platform.HttpClient
import org.kodein.type.TypeReference as p_2

/**
 * Captures the HttpClient from app.status, not another class of that name.
 */
public class LoaderTypeToken3() : p_2<HttpClient>() {
   // Accepts and ignores an index argument.
   @Suppress("UNUSED_PARAMETER")
   constructor(variant: Int) : this()
}
