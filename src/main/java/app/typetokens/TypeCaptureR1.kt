/*
 * The captured type is kotlinx.coroutines.CoroutineScope, under its local alias AlertRepository.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import kotlinx.coroutines.CoroutineScope as AlertRepository
import org.kodein.type.TypeReference

internal class TypeCaptureR1 : TypeReference<AlertRepository>()
