@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.user.UserSettings
import org.kodein.type.TypeReference

class UserSettingsTypeToken() : TypeReference<UserSettings>() {
    constructor(i: Int) : this()
}
