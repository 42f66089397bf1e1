/*
 * Captures settings.PreferencesStore, imported as ErrorSink; ProviderBindingFunction uses it for
 * code 1.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import settings.PreferencesStore as ErrorSink
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenK() : p_2<ErrorSink>() {
    constructor(variant: Int) : this()
}
