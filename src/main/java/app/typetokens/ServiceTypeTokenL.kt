/*
 * Captures TrackerConnector; ProviderBindingFunction reads its superType for the code 2 binding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import ble.tracker.TrackerConnector
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenL() : p_2<TrackerConnector>() {
    constructor(variant: Int) : this()
}
