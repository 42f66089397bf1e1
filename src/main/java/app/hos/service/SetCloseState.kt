/*
 * Sets the ConfirmPc flow to Close, so HandleDrivingStatus no longer switches a PC status to DR.
 */
package app.hos.service

import kotlinx.coroutines.CoroutineScope

class SetCloseState(
    private val context: DutyStatusContext
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        context.eventBus.flowFor<ConfirmPc>().value = ConfirmPc.Close
    }
}
