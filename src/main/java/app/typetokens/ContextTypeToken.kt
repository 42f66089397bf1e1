/*
 * Captures kotlinx.coroutines CoroutineDispatcher, imported here as AlertService, as a runtime
 * type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import kotlinx.coroutines.CoroutineDispatcher as AlertService
import org.kodein.type.TypeReference

class ContextTypeToken : TypeReference<AlertService>()
