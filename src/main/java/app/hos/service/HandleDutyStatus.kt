/*
 * Reads the latest HOS event and acts on its duty status. PC opens the ConfirmPc flow, which
 * HandleDrivingStatus later checks. YM is changed automatically to ON labelled Other. Any other
 * status, or no event at all, does nothing.
 */
package app.hos.service

import app.hos.StatusChangeParams
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EventOrigin
import app.result2.DutyStatusLabeled
import eld.model.DutyStatus
import kotlinx.coroutines.CoroutineScope

class HandleDutyStatus(
    private val context: DutyStatusContext
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val data = context.getDutyStatus.getLatestHosEvent().getOrNull() as DutyStatusChangeEvent?
            ?: return
        when (data.dutyStatus) {
            DutyStatus.PC -> {
                context.eventBus.flowFor<ConfirmPc>().value = ConfirmPc.Open
            }
            DutyStatus.YM -> {
                val params = StatusChangeParams(
                    status = DutyStatusLabeled(
                        dutyStatus = DutyStatus.ON,
                        label = "Other"
                    ),
                    source = EventOrigin.AUTO,
                    null
                )
                context.updateDutyStatus.launchAsync(params)
            }
            else -> Unit
        }
    }
}
