/*
 * Drives a DOT inspection through InspectionViewModel's shared state flow: the state shows
 * Loading, an ON status change and an FMCSA file request are started, then the state shows
 * Success.
 */
package app.eld.shipping

import app.hos.StatusChangeParams
import app.hos.model.EventOrigin
import eld.model.DutyStatus
import eld.model.NotificationChannel as InspectionType
import app.result2.DutyStatusLabeled
import app.auth.RequestFmcsaFileParams
import app.driver.ConnectionState as ProviderKind

/** Executes DOT inspection: set status ON, send FMCSA file request. */
internal class DotInspectionEffect(
    private val viewModel: InspectionViewModel,
    private val comment: String,
    private val inspectionType: InspectionType,
) {
    suspend fun run() {
        val stateChannel = viewModel.state
        // Read before the Loading update so that the current inspection flag is kept through it.
        val currentDot = stateChannel.value.isInspection
        stateChannel.value = InspectionState(isLoading = ProviderKind.Loading, isInspection = currentDot)
        viewModel.updateDutyStatus.launchAsync(StatusChangeParams(DutyStatusLabeled(DutyStatus.ON, "DOT inspection"), EventOrigin.DRIVER, null))
        val request = RequestFmcsaFileParams(comment = comment, inspectionType = inspectionType)
        viewModel.requestSendFMCSAFile.sendFmcsaFileRequest(request)
        // Set without checking the send call's outcome, and this clears the inspection flag.
        stateChannel.value = InspectionState(isLoading = ProviderKind.Success, isInspection = false)
    }
}
