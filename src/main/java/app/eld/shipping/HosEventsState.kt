/*
 * Snapshot of a logs screen: day infos, raw events, duty status events and their UI items, driver
 * type, known days, loading flag, timezone and certified days.
 */
package app.eld.shipping

import app.result2.CertDay
import app.eld.shipping.EventDayInfo as HosEventInfo
import app.hos.model.HosEvent as Event
import app.hos.service.DutyStatusEvent
import app.eld.shipping.DutyStatusEvent as HosItem
import eld.model.DriverType

/**
 * Only currentDate and currentCertDay may be null, and no field has a default.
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
    val listCertDay: List<CertDay>
)
