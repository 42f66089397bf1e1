/*
 * Wraps the sign-in client so every auth call returns a Result instead of throwing.
 */
package app.auth

import app.error.ErrorInfo
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import cognito.SignInStandIn
import eld.model.AuthStep

/**
 * The app's authenticator over the Cognito user pool: sign-in steps, the user id, the session and
 * sign-out, each as a Result. Wrong credentials are the step INVALID_CREDENTIALS, not an error.
 */
class AuthService(private val signIn: SignInStandIn) {
    /**
     * A null username is sent as "". The client's step name must match an AuthStep constant, or
     * valueOf throws and the general catch turns it into an ErrorResult; NotAuthorizedException is
     * caught first so it is not swallowed there.
     */
    fun login(username: String?, password: String): Result<AuthStep> = try {
        SuccessResult(AuthStep.valueOf(signIn.signIn(username.orEmpty(), password)))
    } catch (e: SignInStandIn.NotAuthorizedException) {
        SuccessResult(AuthStep.INVALID_CREDENTIALS)
    } catch (e: Exception) {
        ErrorResult(ErrorInfo(e.message))
    }

    fun userId(): Result<String> = attempt { signIn.userId() }

    /** Whether a driver is signed in. */
    fun fetchSession(): Result<Boolean> = attempt { signIn.session.isSignedIn }

    fun logout(): Result<Unit> = attempt { signIn.signOut() }

    /**
     * Every call but login maps any Exception to an ErrorResult carrying its message.
     */
    private inline fun <T> attempt(block: () -> T): Result<T> =
        try { SuccessResult(block()) } catch (e: Exception) { ErrorResult(ErrorInfo(e.message)) }
}
