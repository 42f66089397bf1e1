/*
 * Immutable snapshot of the notification list, CertDay list, paging and loading flags, unread
 * count and timezone; starts as loading with more pages.
 */
package app.driver

import app.cognito.serialization.AppUtils

data class NotificationsState(
    val notifications: List<app.result2.Notification> = ArrayList(),
    val listCertDay: List<app.result2.CertDay> = ArrayList(),
    val hasMore: Boolean = true,
    val isLoading: Boolean = true,
    val unread: Int = 0,
    val timezone: String = AppUtils.defaultZoneId
)
