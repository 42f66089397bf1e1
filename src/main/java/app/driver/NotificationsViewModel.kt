/*
 * Fills a MutableStateFlow of NotificationsState from three injected sources, started together
 * when the view model is built. The CertDay sync, the first notifications page and the timezone
 * each write by copying the current value, so each replaces only its own fields. A failed source
 * leaves the state unchanged, and isLoading turns false only when the CertDay sync succeeds.
 */
package app.driver

import core.BaseApp.di
import app.eld.shipping.onSuccess
import app.driver2.CertDaySync
import app.driver2.DriverNameSaver
import app.hos.CertifyDay
import app.network.NotificationsPageLoader
import app.notification.NotificationHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class NotificationsViewModel : BaseViewModel() {
    private val loadNotifications by di.instance<NotificationHolder>()
    private val getCertDay by di.instance<CertDaySync>()
    private val updateCertDay by di.instance<CertifyDay>()
    private val getTimezone by di.instance<DriverNameSaver>()

    private suspend fun fetchCertDay() {
        val result = getCertDay.syncCertDay()
        result.onSuccess { list ->
            state.value = state.value.copy(
                isLoading = false,
                listCertDay = list as List<app.result2.CertDay>,
                )
        }
    }

    /**
     * Must stay above init: initializers run in textual order, and the init block's coroutines
     * write here.
     */
    val state = MutableStateFlow(NotificationsState())

    init {
        scope.launch {
            // Separate child launches let the CertDay sync and page load run alongside the
            // timezone call rather than one after another.
            scope.launch {
                fetchCertDay()
            }
            scope.launch {
                loadNotificationsPage()
            }
            getTimezone
                .saveDriverName()
                .onSuccess { data ->
                    state.value = state.value.copy(timezone = data)
                }
        }
    }

    private suspend fun loadNotificationsPage() {
        val holder = loadNotifications
        with(holder) {
            val nPageLoader = NotificationsPageLoader(notificationRepository)
            val safeAction = notificationRepository.safeExecute(nPageLoader::invoke)
            // getOrNull gives null on failure, so the let below skips the update.
            val result = safeAction.getOrNull()
            result?.let { pageResult ->
                state.value =
                    state.value.copy(
                        notifications = pageResult.list.toMutableList(),
                        hasMore = pageResult.hasMore,
                        unread = pageResult.unread
                    )
            }
        }
    }
}
