/*
 * Captures kotlinx.coroutines.CoroutineDispatcher, imported under the name AlertService, as a
 * Kodein TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import kotlinx.coroutines.CoroutineDispatcher as AlertService
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenH2() : p_2<AlertService>() {
    constructor(variant: Int) : this()
}
