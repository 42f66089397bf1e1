/*
 * Loads the driver's HOS events from the last eight days over GraphQL and turns each raw payload
 * item into a typed event. invoke first waits on the repository's job, so a HosSyncMutation still
 * running finishes before the read starts. It then sends one list request and returns an
 * ErrorResult when the response has no hosEventsByMe data. Otherwise it converts items by their
 * eventCode, mostly through UtcIconCache factory methods. Items with an unrecognised code are
 * dropped, so the result can be shorter than the payload.
 */
package app.network

import app.error.ErrorInfo
import app.hos.model.DiagnosticData
import app.hos.model.HosEvent
import app.hos.model.LoginEvent
import app.hos.api.HosEventListRequest
import app.hos.config.GraphqlHosEventsResponse
import eld.model.DiagnosticEventType
import eld.model.DutyStatus
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import app.time.UtcTimestamp
import app.util.UtcIconCache
import java.time.Clock
import kotlin.time.Duration.Companion.days

class HosEventListQuery(
    private val repository: HosSyncRepository,
    private val driverId: String
) {
    suspend operator fun invoke(): Result<List<HosEvent>> {
        // Wait for a running sync to finish before loading events
        repository.job?.await()
        val eventList = mutableListOf<HosEvent>()
        // The cutoff is now minus eight days in UTC, as epoch milliseconds. For example, at
        // 1,000,000,000,000 ms the cutoff is 1,000,000,000,000 − 691,200,000 = 999,308,800,000.
        val last8DaysInMillis = UtcTimestamp(Clock.systemUTC().instant()).minus(8.days).toMillis()
        val listQuery = repository.appsyncClient.execute(HosEventListRequest(driverId, last8DaysInMillis))
        // A null data field and a null hosEventsByMe both end the call with an ErrorResult that
        // embeds the whole response text; no partial list is returned.
        val configResponse = (listQuery.data as GraphqlHosEventsResponse?)?.hosEventsByMe
            ?: return ErrorResult(ErrorInfo("Graphql QueryHosEventList response is $listQuery"))

        configResponse.payload.forEach {
            // Precise and NotPrecise codes share one branch, and the factory receives the whole
            // raw item.
            val event: HosEvent? = when (it.eventCode) {
                "Login" -> {
                    // Login and Logout build the same LoginEvent directly and differ only in
                    // isLogin. toLong throws on a non-numeric timestamp string, which aborts the
                    // whole conversion.
                    LoginEvent(this.driverId, it.eventTimestamp.toLong(), UtcIconCache.toVars(it.comments),
                        DiagnosticData(it.totalVehicleMiles, it.totalEngineHours), isLogin = true, null)
                }

                "Logout" -> {
                    LoginEvent(this.driverId, it.eventTimestamp.toLong(), UtcIconCache.toVars(it.comments),
                        DiagnosticData(it.totalVehicleMiles, it.totalEngineHours), isLogin = false, null)
                }

                "EngineOnPrecise", "EngineOnNotPrecise" -> {
                    UtcIconCache.engineEvent(this.driverId, it, isOn = true)
                }

                "EngineOffPrecise", "EngineOffNotPrecise" -> {
                    UtcIconCache.engineEvent(this.driverId, it, isOn = false)
                }

                "DR" -> {
                    UtcIconCache.dutyEvent(this.driverId, it, DutyStatus.DR)
                }

                "ON" -> {
                    UtcIconCache.dutyEvent(this.driverId, it, DutyStatus.ON)
                }

                "PC" -> {
                    UtcIconCache.dutyEvent(this.driverId, it, DutyStatus.PC)
                }

                "SB" -> {
                    UtcIconCache.dutyEvent(this.driverId, it, DutyStatus.SB)
                }

                "YM" -> {
                    UtcIconCache.dutyEvent(this.driverId, it, DutyStatus.YM)
                }

                "OFF" -> {
                    UtcIconCache.dutyEvent(this.driverId, it, DutyStatus.OFF)
                }

                "DiagLogged" -> {
                    UtcIconCache.diagnosticEvent(this.driverId, it, DiagnosticEventType.DiagLogged)
                }

                "DiagCleared" -> {
                    UtcIconCache.diagnosticEvent(this.driverId, it, DiagnosticEventType.DiagCleared)
                }

                "IntermediatePrecise", "IntermediateNotPrecise" -> {
                    UtcIconCache.intermediateEvent(this.driverId, it)
                }

                "Cert1" -> {
                    // Cert1 to Cert9 pass their digit as the certification number; any other Cert
                    // code falls to else and is skipped.
                    UtcIconCache.certEvent(this.driverId, it, 1)
                }

                "Cert2" -> {
                    UtcIconCache.certEvent(this.driverId, it, 2)
                }

                "Cert3" -> {
                    UtcIconCache.certEvent(this.driverId, it, 3)
                }

                "Cert4" -> {
                    UtcIconCache.certEvent(this.driverId, it, 4)
                }

                "Cert5" -> {
                    UtcIconCache.certEvent(this.driverId, it, 5)
                }

                "Cert6" -> {
                    UtcIconCache.certEvent(this.driverId, it, 6)
                }

                "Cert7" -> {
                    UtcIconCache.certEvent(this.driverId, it, 7)
                }

                "Cert8" -> {
                    UtcIconCache.certEvent(this.driverId, it, 8)
                }

                "Cert9" -> {
                    UtcIconCache.certEvent(this.driverId, it, 9)
                }

                else -> null
            }

            // Null results from the else branch are skipped, and the remaining events keep their
            // payload order.
            event?.let(eventList::add)
        }
        return SuccessResult(eventList)
    }
}
