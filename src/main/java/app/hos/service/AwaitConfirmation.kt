/*
 * After five minutes, reads the latest HOS event and carries on only if it is a duty status change
 * in DR, or a result that is neither success nor error. It then sets DrivingConfirmation to Await
 * and waits one more minute. If nothing has set the flow to Confirmed by then, it launches an
 * automatic ON status labelled Other and resets the flow to Confirmed.
 */
package app.hos.service

import app.hos.StatusChangeParams
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EventOrigin
import app.result2.DutyStatusLabeled
import app.result2.ErrorResult
import app.result2.SuccessResult
import eld.model.DutyStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AwaitConfirmation(
    private val context: DutyStatusContext
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(5L * 60 * 1000)
        val dutyStatusResult = context.getDutyStatus.getLatestHosEvent()

        // A result that matches neither SuccessResult nor ErrorResult falls to else and still
        // leads to the prompt.
        val shouldWait = when (dutyStatusResult) {
            is SuccessResult -> (dutyStatusResult.data as DutyStatusChangeEvent).dutyStatus == DutyStatus.DR
            is ErrorResult -> false
            else -> true
        }

        if (!shouldWait) return

        context.eventBus.flowFor<DrivingConfirmation>().value = DrivingConfirmation.Await
        delay(1L * 60 * 1000)

        val stateAfterDelay = context.eventBus.flowFor<DrivingConfirmation>().value

        // Any value other than Confirmed, including Await left unchanged, counts as no answer
        // within the minute.
        if (stateAfterDelay != DrivingConfirmation.Confirmed) {
            val params = StatusChangeParams(
                status = DutyStatusLabeled(
                    dutyStatus = DutyStatus.ON,
                    label = "Other"
                ),
                source = EventOrigin.AUTO,
                null
            )
            context.updateDutyStatus.launchAsync(params)
            // This restores the bus default, so the next run finds the flow back at Confirmed.
            context.eventBus.flowFor<DrivingConfirmation>().value = DrivingConfirmation.Confirmed
        }
    }
}
