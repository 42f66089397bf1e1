/*
 * Captures kotlinx.coroutines CoroutineScope, imported here as AlertRepository, as a runtime type
 * token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import kotlinx.coroutines.CoroutineScope as AlertRepository
import org.kodein.type.TypeReference

class SessionTypeToken : TypeReference<AlertRepository>()
