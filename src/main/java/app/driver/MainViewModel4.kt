/*
 * Chooses which connection screen to show by checking, in order, the ELD record, the driver's
 * active flag and the local Bluetooth link, and publishes the outcome to uiState. The check runs
 * once on construction and can be rerun, and each run first resets uiState to Loading.
 * Collaborators come from the DI container; the background task controller is resolved only on
 * first use.
 */
package app.driver

import app.login.LogoutUserUseCase as LogoutUser
import app.connection.BluetoothDisabled
import app.connection.BluetoothNotSupported
import app.connection.Connected
import app.connection.DeviceUnavailable
import app.connection.PermissionDenied
import app.connection.UnknownDevice
import core.BaseApp.di
import app.driver2.RemoteDebugModeSync as GetEld
import app.driver2.EldInfoUseCase as GetIsActiveDriver
import app.driver2.UpdateMacAddress
import app.error.RemoteError
import app.localconnection.LocalConnectionService
import app.logging2.AppLog
import app.result2.ErrorResult
import app.result2.SuccessResult
import app.service.BackgroundTaskController as StartBackgroundTasks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance

class MainViewModel4(
) : BaseViewModel() {
    private val getEld: GetEld by di.instance()
    /**
     * Lazy so the controller is fetched with direct.instance only when backgroundTaskController
     * first runs.
     */
    internal val startBackgroundTasksUseCase = lazy { di.direct.instance<StartBackgroundTasks>() }
    internal val updateMacAddress: UpdateMacAddress by di.instance()
    private val connect: LocalConnectionService by di.instance()
    private val getIsActiveDriver: GetIsActiveDriver by di.instance()
    private val logout: LogoutUser by di.instance()

    /**
     * Starts as Loading and is written only by startConnectionCheck, so observers see Loading
     * until a run reaches a result.
     */
    val uiState = MutableStateFlow<ConnectionResult>(Loading)

    init {
        startConnectionCheck()
    }

    fun startConnectionCheck() {
        scope.launch {
            uiState.value = Loading

            val result = getEld.syncRemoteDebugMode()

            when (result) {
                is SuccessResult -> {
                    val device = result.data.device

                    // A record without a device yields WrongMacAddress with an empty address,
                    // before the active-driver check is made.
                    if (device == null) {
                        uiState.value = WrongMacAddress("")
                        return@launch
                    }

                    // Prepared here but used only when the link check reports Connected: drivers
                    // allowed to update the MAC get WrongMacAddress carrying the recorded address,
                    // others get a Failure telling them to contact their manager.
                    val connectionResult: ConnectionResult =
                        if (result.data.driver.isAllowUpdateMacAddress) WrongMacAddress(device.macAddress)
                        else Failure("Mac address is invalid. \nPlease contact your safety manager ")

                    val driverActive = getIsActiveDriver.getEldInfo().getOrNull()

                    // Without an answer about the active driver the state is left unchanged
                    if(driverActive == null) {
                        return@launch
                    }

                    // An inactive driver has the local link dropped and sees InactiveDriver;
                    // background tasks are not touched on this path.
                    if(!driverActive) {
                        connect.disconnect()
                        uiState.value = InactiveDriver
                        return@launch
                    }

                    // At this point driverActive is always true, so background tasks are set
                    // running before the link is checked.
                    backgroundTaskController(driverActive)

                    // Each check outcome maps to one UI state; for example BluetoothDisabled gives
                    // FailureBluetooth and PermissionDenied gives PermissionRequired.
                    uiState.value =
                        when(connect.check()) {
                            DeviceUnavailable -> Failure("The device is in use or out of reach.\nDisconnect other apps or/and restart the ELD.")
                            BluetoothDisabled -> FailureBluetooth("Bluetooth is disabled")
                            PermissionDenied -> PermissionRequired
                            BluetoothNotSupported -> FailureBluetooth("Your device don't have Bluetooth module ")
                            UnknownDevice -> FailureBluetooth("Unknown Bluetooth Device")
                            Connected -> connectionResult
                            // A null check result means the link is up, shown as
                            // NotConnected.
                            null -> NotConnected
                        }
                }
                is ErrorResult -> {
                    // The error is logged; a RemoteError shows RemoteFailure, and any other error
                    // shows a generic Failure.
                    AppLog.error(result.error.toString())
                    if (result.error is RemoteError) uiState.value = RemoteFailure
                    else uiState.value = Failure("Not Eld")
                }
            }
        }
    }

    /**
     * Passes the flag to the controller, forcing the lazy lookup on the first call.
     */
    private suspend fun backgroundTaskController(isActive: Boolean) {
        startBackgroundTasksUseCase.value.setRunning(isActive)
    }
}
