/*
 * Captures kotlinx.coroutines.CoroutineScope, imported under the name AlertRepository, as a Kodein
 * TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import kotlinx.coroutines.CoroutineScope as AlertRepository
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenI1() : p_2<AlertRepository>() {
    constructor(variant: Int) : this()
}
