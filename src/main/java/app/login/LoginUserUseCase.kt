/*
 * Runs the login sequence: credentials are saved, the authenticator is asked to log in, and only
 * when it reports DONE does the flow fetch the user id, update the repository, resolve the driver
 * id and record a login event with an odometer reading. Any ErrorResult along the way is logged
 * through the reporter and returned unchanged, which ends the sequence. A step other than DONE is
 * returned as a success, so the caller can carry on with that step. After a full login, the event
 * bus's logout flow is reset.
 */
package app.login

import app.driver2.GetDriverId
import app.hos.CreateEventUseCase
import app.hos.HosEventParams
import app.data.UserRepository
import app.auth.AuthService
import app.hos.service.ErrorEventFactory
import app.hos.service.EventBus
import app.hos.service.OdometerReader
import app.logging.ErrorReporter
import app.result2.ErrorResult
import app.result2.RegisteredUser
import app.result2.Result
import app.result2.SuccessResult
import eld.model.AuthStep
import eld.model.LogoutEvent
import kotlinx.datetime.Clock

public class LoginUserUseCase(
    val authenticator: AuthService,
    val createEvent: CreateEventUseCase,
    val userRepository: UserRepository,
    val hosEventService: ErrorEventFactory,
    val getDriverId: GetDriverId,
    val logger: ErrorReporter,
    val hosOdoEngineService: OdometerReader,
    val eventBus: EventBus,
) {
    public suspend fun execute(params: Credentials): Result<AuthStep> {
        // Runs before the login call, so the credentials are stored even when login fails; a null
        // username is stored as an empty string but passed to login as null.
        userRepository.storeUser(RegisteredUser(params.username.orEmpty(), params.password))

        val loginResult = authenticator.login(params.username, params.password)
        val authStep = when (loginResult) {
            is SuccessResult -> loginResult.data
            is ErrorResult -> {
                logger.error("Authenticator.login returned error LoginUser", "LoginUser")
                return loginResult
            }
        }

        // If DONE, proceed with login flow, otherwise finish.
        if (authStep != AuthStep.DONE) {
            return SuccessResult(authStep)
        }

        val userIdResult = authenticator.userId()
        val userId = when (userIdResult) {
            is SuccessResult -> userIdResult.data
            is ErrorResult -> {
                logger.error("Authenticator.userId returned error userId", "LoginUser")
                return userIdResult
            }
        }

        val updateError = userRepository.update(userId).errorOrNull()
        if (updateError != null) {
            logger.error("UserRepository.update returned error", "LoginUser")
            return updateError
        }

        val driverIdResult = getDriverId()
        val driverId = when (driverIdResult) {
            is SuccessResult -> driverIdResult.data
            is ErrorResult -> {
                logger.error("GetDriverId returned error", "LoginUser")
                return driverIdResult
            }
        }

        val diagnosticData = hosOdoEngineService.readOdometer()
        val timestamp = Clock.System.now().toEpochMilliseconds()
        val loginEvent = hosEventService.createLoginEvent(driverId, timestamp, diagnosticData, true)
        // The result of createEvent is not inspected, so DONE is returned whatever it yields.
        createEvent(HosEventParams(loginEvent))

        val logoutEventFlow = eventBus.flowFor(LogoutEvent::class)
        // Overwrites whatever LogoutEvent value the bus's flow held with DEFAULT.
        logoutEventFlow.value = LogoutEvent.DEFAULT
        return SuccessResult(AuthStep.DONE)
    }

    suspend operator fun invoke(p: Credentials) = execute(p)
}
