package app.common

import app.notification2.EmptyAction
import app.notification2.NotificationCategory

object NotificationDefaults {
    /**
     * Zero is used as the default integer value wherever this constant is read.
     */
    const val DEFAULT_VALUE: Int = 0

    init {
        // Default values of a pickup-number entry; none of them is kept
        val type = NotificationCategory.PickupNumber
        val value = ""
        val action = EmptyAction
    }
}
