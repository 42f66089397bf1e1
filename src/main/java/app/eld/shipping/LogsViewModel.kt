/*
 * Builds the driver's log screen state in one `MutableStateFlow`, which every method replaces with
 * modified copies. On creation, a coroutine syncs certified days and reads the timezone. It then
 * builds eight day entries, ending at the start of today, and calls `load` for the selected day.
 * `load` fetches that day's events and turns them into display rows and duty intervals.
 * `certifiedDay` runs a request effect for a date and re-syncs certification, so each day's flag
 * and the current certification entry reflect the refreshed list.
 */
package app.eld.shipping

import app.driver.BaseViewModel
import app.cognito.serialization.AppUtils
import app.hos.service.DutyIntervalUtils
import app.driver2.CertDaySync as GetListCertDay
import app.driver2.DriverNameSaver as GetTimezone
import app.hos.model.CertEvent
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EngineEvent
import app.hos.model.ErrorEvent
import app.hos.model.HosEvent
import app.hos.model.IntermediateEvent
import app.hos.model.LoginEvent
import app.hos.GetDailyHosEvents as GetHosEventByRange
import app.hos.CertifyDay as UpdateCertDay
import app.hos.UserDateParams
import core.BaseApp.di
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import org.kodein.di.instance
import eld.model.DriverType
import kotlin.time.Duration.Companion.days

class LogsViewModel : BaseViewModel() {

    private val getHosEventByRange: GetHosEventByRange by di.instance()

    private val getTimezone: GetTimezone by di.instance()
    private val getCertDay: GetListCertDay by di.instance()
    internal val updateCertDay: UpdateCertDay by di.instance()

    /**
     * Starts with no selected date and no certification entry, so the first pass of `init` falls
     * back to today's start.
     */
    internal val state = MutableStateFlow(
        HosEventsState(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            null,
            DriverType.Driver,
            emptySet(),
            true,
            AppUtils.defaultZoneId,
            ArrayList()
        )
    )

    init {
        // Read once before the coroutine starts, so the `load` call at the end uses this value
        // even if state changes meanwhile.
        val userType = state.value.userType

        scope.launch {
            // A failed or null sync is skipped; otherwise the result goes to a `HosEventsListener`
            // before `listCertDay` is read below.
            getCertDay.syncCertDay().getOrNull()?.let(HosEventsListener(this@LogsViewModel, 1))
            // Falls back to the default zone when the call fails or returns null; every date
            // string below is computed in this zone.
            val timezone = getTimezone.saveDriverName().getOrNull() ?: AppUtils.defaultZoneId

            // Returns local midnight of the current day as an instant, e.g. 15:30 local time gives
            // 00:00 of that same date in that zone.
            fun getFromTime(timezoneStr: String): Instant {
                val zone = TimeZone.of(timezoneStr)
                return Clock.System.now().toLocalDateTime(zone).date
                    .atStartOfDayIn(zone)
            }

            // `dateList` holds `fromTime` minus 1 through 7 days, newest first.
            val fromTime = getFromTime(timezone)
            // Start of each of the seven days before today
            val dateList =
                (1..7).toList().map { fromTime.minus(it.days).toEpochMilliseconds() }

            // Today plus the previous seven days, oldest first
            val finalList = arrayListOf<Long>()
            finalList.add(fromTime.toEpochMilliseconds())
            finalList.addAll(dateList)
            // Reversal is needed because today goes in first and `dateList` runs newest to oldest,
            // giving [T-7d, …, T-1d, T].
            finalList.reverse()

            // Keeps a date already selected in state; otherwise selects today's start.
            val currentDateMillis = state.value.currentDate ?: fromTime.toEpochMilliseconds()

            val eventList = finalList.map { eventDay ->
                val isCertified = state.value.listCertDay.firstOrNull {
                    // Matching is by ISO `yyyy-MM-dd` strings in the driver's zone, and a day with
                    // no entry counts as not certified.
                    it.date == formatMillisAsDate(eventDay, TimeZone.of(timezone))
                }?.isCertified ?: false

                EventDayInfo(
                    idDay = eventDay,
                    date = eventDay,
                    isCertify = isCertified,
                    timezone = timezone
                )
            }

            // Null when the certification list has no entry for the selected date.
            val currentCertDayInfo = state.value.listCertDay.firstOrNull {
                it.date == formatMillisAsDate(currentDateMillis, TimeZone.of(timezone))
            }

            // One copy sets days, date and timezone together, so collectors never see the new days
            // with the old zone.
            val current = state.value.copy(
                hosEventInfoList = eventList,
                currentDate = currentDateMillis,
                currentCertDay = currentCertDayInfo,
                listOfDay = finalList.toSet(),
                timezone = timezone
            )

            state.value = current
            // Called only after `timezone` is stored, because `load` formats the selected date
            // with `state.value.timezone`.
            load(userType, currentDateMillis)
        }
    }

    /** Loads the events of the day that starts at [currentDateMillis] for [userType]. */
    internal fun load(userType: DriverType, currentDateMillis: Long) {
            // Only a non-null list updates the events; a failed call leaves the previous events,
            // rows and intervals in place.
            scope.launch {
                when (val events = getHosEventByRange.getDailyHosEvents(UserDateParams(userType, currentDateMillis)).getOrNull()) {
                    is List<HosEvent> -> {
                        val newState = state.value.copy(
                            eventList = events,
                            dutyStatusEvents = DutyIntervalUtils.toDutyIntervals(events, currentDateMillis, minOf(currentDateMillis + 86_400_000, Clock.System.now().toEpochMilliseconds())),
                            hosEventUI = events.map {
                                // Every row has empty engine mileage, engine hours and vehicle
                                // name. Only engine, intermediate and duty-status events carry
                                // coordinates, and a missing location gives "". A `CertEvent` with
                                // `certNumber` 2 gives type "Cert2".
                                when (it) {
                                    is LoginEvent -> DutyStatusEvent(
                                        id = it.id,
                                        type = if (!it.isLogin) "Logout" else "Login",
                                        timestamp = it.timestamp,
                                        engineMilage = "",
                                        engineHours = "",
                                        editRequestStatus = null,
                                        latitude = "",
                                        longitude = "",
                                        vehicleName = "",
                                    )

                                    is ErrorEvent -> DutyStatusEvent(
                                        id = it.id,
                                        type = it.errorType.name,
                                        timestamp = it.timestamp,
                                        engineMilage = "",
                                        engineHours = "",
                                        editRequestStatus = null,
                                        latitude = "",
                                        longitude = "",
                                        vehicleName = "",
                                    )

                                    is EngineEvent -> DutyStatusEvent(
                                        id = it.id,
                                        type = if (it.isOn) "Engine On" else "Engine Off",
                                        timestamp = it.timestamp,
                                        engineMilage = "",
                                        engineHours = "",
                                        editRequestStatus = null,
                                        latitude = "${it.location?.latitude ?: ""}",
                                        longitude = "${it.location?.longitude ?: ""}",
                                        vehicleName = "",
                                    )

                                    is IntermediateEvent -> DutyStatusEvent(
                                        id = it.id,
                                        type = "Intermediate",
                                        timestamp = it.timestamp,
                                        engineMilage = "",
                                        engineHours = "",
                                        editRequestStatus = null,
                                        latitude = "${it.location?.latitude ?: ""}",
                                        longitude = "${it.location?.longitude ?: ""}",
                                        vehicleName = "",
                                    )

                                    is CertEvent -> DutyStatusEvent(
                                        id = it.id,
                                        type = "Cert" + it.certNumber,
                                        timestamp = it.timestamp,
                                        engineMilage = "",
                                        engineHours = "",
                                        editRequestStatus = null,
                                        latitude = "",
                                        longitude = "",
                                        vehicleName = "",
                                    )

                                    is DutyStatusChangeEvent -> DutyStatusEvent(
                                        id = it.id,
                                        type = it.dutyStatus.name,
                                        timestamp = it.timestamp,
                                        engineMilage = "",
                                        engineHours = "",
                                        editRequestStatus = null,
                                        latitude = it.location?.latitude?.toString() ?: "",
                                        longitude = it.location?.longitude?.toString() ?: "",
                                        vehicleName = "",
                                    )
                                }
                            },
                            currentDate = currentDateMillis,
                            currentCertDay = state.value.listCertDay.firstOrNull {
                                // Uses the zone stored by `init`, so this lookup matches the same
                                // date strings used for the day list.
                                it.date == formatMillisAsDate(
                                    currentDateMillis,
                                    TimeZone.of(state.value.timezone)
                                )
                            }
                        )
                        // Events are published first and `isLoading` is cleared in a second
                        // update, so collectors may see the new events while still loading.
                        state.value = newState
                    }

                    else -> {}
                }

                // Runs whether or not events arrived, so a failed fetch still ends the loading
                // state.
                state.value = state.value.copy(
                    isLoading = false
                )
            }
    }

    /** Certifies the day that starts at [date], then takes the certified days from the server again. */
    fun certifiedDay(date: Long) {
        // The zone is read before launching, so a later timezone change does not alter this
        // request's date string.
        val zone = TimeZone.of(state.value.timezone)
        scope.launch {
            // The effect is run before the re-sync, so the sync can reflect the certification just
            // requested.
            RequestFmcsaFileEffect(this@LogsViewModel, formatMillisAsDate(date, zone)).run()
            getCertDay.syncCertDay().getOrNull()?.let(HosEventsListener(this@LogsViewModel, 1))
            // Read after the listener has been given the sync result, so the flags below use the
            // refreshed list.
            val certDays = state.value.listCertDay
            // A day's `isCertify` is true only if an entry has the same date string and
            // `isCertified` set. `currentCertDay` becomes the entry for the certified date, not
            // for the selected `currentDate`.
            state.value = state.value.copy(
                hosEventInfoList = state.value.hosEventInfoList.map { day ->
                    day.copy(isCertify = certDays.any { it.date == formatMillisAsDate(day.date, zone) && it.isCertified })
                },
                currentCertDay = certDays.firstOrNull { it.date == formatMillisAsDate(date, zone) },
            )
        }
    }

    /**
     * Formats the local calendar date of `millis` in the given zone as `yyyy-MM-dd`. For example,
     * 0 ms gives "1970-01-01" in UTC but "1969-12-31" in a zone west of UTC.
     */
    private fun formatMillisAsDate(
        millis: Long,
        zoneIdStr: TimeZone
    ): String {
        val instant = Instant.fromEpochMilliseconds(millis)
        val localDate = instant.toLocalDateTime(zoneIdStr).date
        return localDate.toString()
    }
}

/** The event model names its time `time`. */
private val HosEvent.timestamp get() = time
