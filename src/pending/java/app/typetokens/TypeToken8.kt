@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.SettingsProvider
import org.kodein.type.TypeReference

class TypeToken8() : TypeReference<SettingsProvider>() {
    constructor(i: Int) : this()
}
