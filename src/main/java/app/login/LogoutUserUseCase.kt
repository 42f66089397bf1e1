/*
 * Logs the driver out. When a driver id is available, it records a logout event with an odometer
 * reading, clears the current user, flushes the event queue, disconnects the local connection and
 * stops background tasks, then calls the authenticator's logout. If the driver id lookup fails,
 * all of that is skipped and only the authenticator logout runs; its Result is returned in both
 * paths.
 */
package app.login

import app.driver2.GetDriverId
import app.hos.CreateEventUseCase
import app.hos.HosEventParams
import app.data.UserRepository
import app.auth.AuthService
import app.hos.service.ErrorEventFactory
import app.hos.service.OdometerReader
import app.localconnection.LocalConnectionService
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import app.service.BackgroundTaskController
import kotlinx.datetime.Clock

public class LogoutUserUseCase(
    val userRepository: UserRepository,
    val createEvent: CreateEventUseCase,
    val authenticator : AuthService,
    val hosEventService: ErrorEventFactory,
    val getDriverId: GetDriverId,
    val hosOdoEngineService: OdometerReader,
    val localConnectionService: LocalConnectionService,
    val startBackgroundTasks: BackgroundTaskController
) {
    public suspend fun execute(): Result<Unit> {
        val driverIdResult = getDriverId()
        val driverId = when (driverIdResult) {
            is SuccessResult -> driverIdResult.data
            is ErrorResult -> return authenticator.logout()
        }

        // Create logout event
        val diagnosticData = hosOdoEngineService.readOdometer()
        val timestamp = Clock.System.now().toEpochMilliseconds()
        // Uses the same factory call as login, passing false where login passes true.
        val loginEvent = hosEventService.createLoginEvent(driverId, timestamp, diagnosticData, false)
        createEvent(HosEventParams(loginEvent))

        userRepository.currentUser = null
        userRepository.flushEventQueue()

        localConnectionService.disconnect()
        startBackgroundTasks.setRunning(false)
        return authenticator.logout()
    }
}
