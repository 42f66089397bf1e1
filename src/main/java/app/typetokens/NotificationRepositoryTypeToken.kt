@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.NotificationRepository
import org.kodein.type.TypeReference

class NotificationRepositoryTypeToken() : TypeReference<NotificationRepository>() {
    constructor(i: Int) : this()
}
