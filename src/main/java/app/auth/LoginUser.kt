package app.auth

import app.login.Credentials
import app.result2.Result
import eld.model.AuthStep

/**
 * Signs a driver in: the step the sign-in reached, or the error that stopped it.
 */
class LoginUser(private val authenticator: AuthService) {
    suspend operator fun invoke(params: Credentials): Result<AuthStep> = authenticator.login(params.username, params.password)
}
