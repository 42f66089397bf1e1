package app.eld.shipping

import app.logging2.AppLog
import app.result2.DutyStatusLabeled
import app.result2.ErrorResult
import app.result2.SuccessResult
import app.hos.StatusChangeParams
import app.hos.model.EventOrigin
import eld.model.DisconnectAction as ConnectionEvent

/**
 * Runs one connection action: starts a driver-origin duty status change, calls switchTeam,
 * then handles the event, clearing isLoading on every branch.
 */
internal class ConnectionEffect(private val viewModel: CoDriverViewModel, private val event: ConnectionEvent, private val userContext: DutyStatusLabeled) {
    suspend fun run() {
        val currentState = viewModel.state
        currentState.value = currentState.value.copy(isLoading = true)
        viewModel.updateDutyStatus.launchAsync(StatusChangeParams(userContext, EventOrigin.DRIVER, null))
        // The backend hands the truck over before the phone lets go of the tracker or signs out.
        viewModel.switchTeam.getToken().onSuccess(StateObserver(viewModel))
        when (event) {
            ConnectionEvent.Disconnect -> {
                AppLog.log("LocalConnectionService: disconnect")
                // Safe call: when no bluetooth connection exists, the disconnect is skipped but
                // background tasks still stop.
                viewModel.localConnectionService.disconnect()
                viewModel.startBackgroundTasks.setRunning(false)
                currentState.value = currentState.value.copy(isLoading = false)
            }

            ConnectionEvent.SignOut -> {
                val signOutResult = viewModel.logoutUser.execute()
                when (signOutResult) {
                    is ErrorResult -> {
                        /// Do nothing
                    }

                    is SuccessResult -> {
                        // isSignOut is set only on success; an ErrorResult leaves it unchanged.
                        currentState.value = currentState.value.copy(isLoading = false, isSignOut = true)
                    }
                }
                // Runs after either result, so a failed logout still ends loading.
                currentState.value = currentState.value.copy(isLoading = false)
            }

            else -> currentState.value = currentState.value.copy(isLoading = false)
        }
    }
}
