/*
 * The captured type is kotlinx.coroutines.CoroutineScope, imported under the alias
 * AlertRepository.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import kotlinx.coroutines.CoroutineScope as AlertRepository
import org.kodein.type.TypeReference

internal class TypeCaptureO1 : TypeReference<AlertRepository>()
