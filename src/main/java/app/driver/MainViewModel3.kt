/*
 * Backs the Main tab with one state flow. init wires the event bus, the notices and duty status
 * changes into uiState, then runs showLoading and a per-second clock job. showLoading rebuilds the
 * five clocks from the driver's sorted events and a duty summary, then fills in driver, truck and
 * trailer details from the ELD sync. The clock job formats those clocks into view props through
 * StateUpdater.
 */
package app.driver

import androidx.lifecycle.viewModelScope
import app.driver2.DutyStatusLabelHolder
import app.driver2.RemoteDebugModeSync
import app.hos.GetHosEventList
import app.hos.model.DutyStatusChangeEvent
import app.hos.service.DutySummaryCalculator
import app.hos.service.EventBus
import app.hos.service.LocationTracker
import app.notification.NotificationClearer
import app.notification.UnreadNotificationSender
import app.result2.Data
import app.result2.DutyStatusLabeled
import app.result2.TimerMap
import app.result2.TimerUpdateJob
import app.result2.TimerViewProps
import core.BaseApp.di
import eld.DutyStatusInfo
import eld.DutySummary
import eld.TimerMain
import eld.model.AvailabilityStatus
import eld.model.DriverType
import eld.model.DutyStatus
import eld.model.LocalConnectionState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * The Main tab: the duty status, the driver, the tracker and network state, and the HOS clocks,
 * computed from the driver's events and counted on each second.
 */
class MainViewModel3 : BaseViewModel() {
    /**
     * Resolved lazily from the app's container on first use.
     */
    internal val getHosEventList: GetHosEventList by di.instance()
    internal val getDutyStatusLabel: DutyStatusLabelHolder by di.instance()
    internal val getEld: RemoteDebugModeSync by di.instance()
    internal val eventBus: EventBus by di.instance()
    internal val latestUnreadNotification: NotificationClearer by di.instance()
    internal val createNotification: UnreadNotificationSender by di.instance()
    internal val notices: LocationTracker by di.instance()

    /**
     * Every writer copies the current value and changes only its own fields.
     */
    val uiState = MutableStateFlow(DashboardState())
    /**
     * Null until the first showLoading pass builds it, so the getters below return null until
     * then.
     */
    private var timers: TimerMain? = null
    val mainTimerMain get() = timers?.mainTimer
    val secondTimerMain get() = timers?.drivingRemaining
    val thirdTimerMain get() = timers?.shiftRemaining
    val fourTimerMain get() = timers?.cycleReset
    val fiveTimerMain get() = timers?.breakRemainder

    init {
        // Mirrors the connected flag that PtConnection publishes on the same bus.
        viewModelScope.launch { eventBus.flowFor<LocalConnectionState>().collect { uiState.value = uiState.value.copy(isBluetoothConnected = it.connected) } }
        viewModelScope.launch { eventBus.flowFor<AvailabilityStatus>().collect { uiState.value = uiState.value.copy(networkStatus = it) } }
        // The latest unread local notice (an app update, say), published now and whenever one is stored.
        viewModelScope.launch { notices.events.filterNotNull().collect { uiState.value = uiState.value.copy(notification = it) } }
        // Runs once, when the view model is created.
        viewModelScope.launch { latestUnreadNotification.clearLatestNotification() }
        // A duty status change, the driver's or an automatic one, reloads the tab.
        viewModelScope.launch { EventsCollector(this@MainViewModel3).run() }
        showLoading()
        // The clock job runs off the main thread; only the main clock shows seconds.
        viewModelScope.launch(Dispatchers.Default) {
            TimerUpdateJob(this@MainViewModel3) { a, b, c, d, e ->
                StateUpdater(this@MainViewModel3)(a.props(true), b.props(false), c.props(false), d.props(false), e.props(false))
            }(viewModelScope)
        }
    }

    /** Reloads the events, the duty status and the driver from the local data and the server. */
    fun showLoading() {
        uiState.value = uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            // A failed fetch counts as no events; sorting by time puts the newest duty status
            // change last.
            val events = getHosEventList.fetchEventsByDriverType(DriverType.Driver).getOrNull().orEmpty().sortedBy { it.time }
            val latest = events.filterIsInstance<DutyStatusChangeEvent>().lastOrNull()
            // With no status change, or a label lookup that fails, the status is
            // DutyStatusLabeled.NONE.
            val status = latest?.let { getDutyStatusLabel(it.dutyStatus).getOrNull() } ?: DutyStatusLabeled.NONE
            val summary = DutySummaryCalculator.buildDutySummary(events, System.currentTimeMillis())
            timers = TimerMain(mainTimer(summary, status), summary.currentShiftDriving, summary.currentShiftOnDuty,
                summary.currentCycleTracking, summary.timeUntilDrivingBreak)
            // Loading ends before the ELD sync, so the status and clocks show while the driver
            // details load.
            uiState.value = uiState.value.copy(dutyStatusLabeled = status, isDriving = status.dutyStatus == DutyStatus.DR, isLoading = false)
            // If the sync fails, the previous driver details stay on screen.
            val eld = getEld.syncRemoteDebugMode().getOrNull() ?: return@launch
            // A missing co-driver shows a prompt instead; empty trailer slots are dropped, while a
            // null shipping document stays null in the list.
            uiState.value = uiState.value.copy(driverInfoItems = DriverInfoItems(eld.driver.fullName, eld.coDriver?.fullName ?: "Choose your co-driver",
                eld.truck?.numberTruck ?: "", eld.trailerList.toList().mapNotNull { it?.name }, eld.shippingDocList.map { it?.toString() }))
        }
    }

    /** Dismisses the notice: it is stored as read, and the next unread one (if any) takes its place. */
    fun onDismiss() {
        // Nothing happens unless the current notice is a Data value.
        val notice = (uiState.value.notification as? Data)?.notification ?: return
        viewModelScope.launch { createNotification.sendNotification(notice.copy(isRead = true)) }
    }

    /** The big clock: the break the current status counts toward, or the pre-trip inspection. */
    private fun mainTimer(s: DutySummary, status: DutyStatusLabeled) = when (status.dutyStatus) {
        // OFF, SB or PC: the ten-hour break until it is full, then the restart; with 6 h of 10
        // served, the ten-hour break shows.
        DutyStatus.OFF, DutyStatus.SB, DutyStatus.PC -> if (s.tenHourBreak.duration < s.tenHourBreak.maxDuration) s.tenHourBreak else s.thirtyHoursRestart
        // The label must equal "Pre-trip inspection" exactly for the time since going on duty to
        // show.
        DutyStatus.ON -> if (status.label == "Pre-trip inspection") s.timeSinceOnDuty else s.thirtyMinuteBreak
        else -> s.thirtyMinuteBreak
    }

    /** A clock as of now: what is left of it, how full it is, and by how much it ran over. */
    internal fun toTimerMap(info: DutyStatusInfo?): TimerMap {
        // No clock: zero left, an empty bar and no overflow.
        if (info == null) return TimerMap(Duration.ZERO, 0f, eld.DutyTimerType.TenHourBreak, false, false, Duration.ZERO)
        // An active clock adds the time since its start: 1 h stored, started 30 min ago, with a
        // max of 2 h, gives 1.5 h used, 30 min left and progress 0.75.
        val used = info.duration + if (info.isActive) System.currentTimeMillis() - info.start else 0L
        val left = info.maxDuration - used
        // Past the limit, the time left stops at zero and the bar at full, and the excess moves to
        // overflow: 11 h used of 10 gives 0, 1.0 and an overflow of 1 h.
        return TimerMap(left.coerceAtLeast(0).milliseconds, (used.toFloat() / info.maxDuration).coerceIn(0f, 1f), info.type,
            left < 0, info.isAdvanced, (-left).coerceAtLeast(0).milliseconds)
    }

    /**
     * The overflow value always shows hours and minutes only.
     */
    private fun TimerMap.props(seconds: Boolean) = TimerViewProps(timer.clock(seconds), progression, label, isOverflow, isOverflowPositive, overflowValue.clock(false))

    /**
     * Hours are total hours, not wrapped at 24: 30 h 5 min 9 s gives "30:05:09" or "30:05".
     */
    private fun Duration.clock(seconds: Boolean) = toComponents { h, m, s, _ -> if (seconds) "%02d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(h, m) }
}
