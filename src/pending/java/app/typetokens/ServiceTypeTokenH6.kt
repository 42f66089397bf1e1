/*
 * Captures SettingsProvider as a Kodein TypeReference, whose superType yields that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.SettingsProvider
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenH6() : p_2<SettingsProvider>() {
    constructor(variant: Int) : this()
}
