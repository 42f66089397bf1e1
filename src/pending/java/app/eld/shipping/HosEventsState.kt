package app.eld.shipping

import app.result2.CertDay
import app.driver2.DriverType

/**
 * listOfDay is a Set, so a day appears at most once; currentDate and currentCertDay may be null.
 */
internal data class HosEventsState(
    val hosEventInfoList: List<HosEventInfo>,
    val eventList: List<Event>,
    val dutyStatusEvents: List<DutyStatusEvent>,
    val hosEventUI: List<HosItem>,
    val currentDate: Long?,
    val currentCertDay: CertDay?,
    val userType: DriverType,
    val listOfDay: Set<Long>,
    val isLoading: Boolean,
    val timezone: String,
    val listCertDay: List<EventDayInfo>
)
