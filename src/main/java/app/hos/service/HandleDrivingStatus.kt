/*
 * Reads the latest HOS event and, when it is a duty status change, may switch the status to DR
 * automatically. YM is left as it is. PC switches only while the ConfirmPc flow is Open, and the
 * flow is closed first. Any other status that is not already DR switches.
 */
package app.hos.service

import app.hos.StatusChangeParams
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EventOrigin
import app.result2.DutyStatusLabeled
import eld.model.DutyStatus
import kotlinx.coroutines.CoroutineScope

class HandleDrivingStatus(
    private val context: DutyStatusContext
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A failed lookup gives null through getOrNull, and the call returns with no change.
        val data = context.getDutyStatus.getLatestHosEvent().getOrNull() as DutyStatusChangeEvent?
            ?: return
        when (data.dutyStatus) {
            DutyStatus.YM -> Unit
            DutyStatus.PC -> {
                val confirmState = context.eventBus.flowFor<ConfirmPc>().value
                // HandleDutyStatus sets Open on PC. Closing it before the launch means a later
                // call sees Close and does not launch again.
                if (confirmState == ConfirmPc.Open) {
                    context.eventBus.flowFor<ConfirmPc>().value = ConfirmPc.Close
                    val params = StatusChangeParams(
                        status = DutyStatusLabeled(
                            dutyStatus = DutyStatus.DR,
                            label = "Driving"
                        ),
                        source = EventOrigin.AUTO,
                        null
                    )
                    context.updateDutyStatus.launchAsync(params)
                }
            }
            else -> { // When duty status is not driving
                // DR itself lands in this else branch, so this check keeps an already-driving
                // status from being posted again.
                if (data.dutyStatus != DutyStatus.DR) {
                    val params = StatusChangeParams(
                        status = DutyStatusLabeled(
                            dutyStatus = DutyStatus.DR,
                            label = "Driving"
                        ),
                        source = EventOrigin.AUTO,
                        null
                    )
                    context.updateDutyStatus.launchAsync(params)
                }
            }
        }
    }
}
