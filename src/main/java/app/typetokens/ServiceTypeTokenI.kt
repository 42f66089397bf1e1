/*
 * Captures AppStatusTracker; ProviderBindingFunction reads its superType for the code 0 binding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.status.AppStatusTracker
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenI() : p_2<AppStatusTracker>() {
    constructor(variant: Int) : this()
}
