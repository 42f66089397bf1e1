@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.AppUpdateNotifier
import org.kodein.type.TypeReference

class AppUpdateNotifierTypeToken() : TypeReference<AppUpdateNotifier>() {
    constructor(i: Int) : this()
}
