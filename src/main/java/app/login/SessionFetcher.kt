/*
 * Forwards to the authenticator's fetchSession and returns its Result unchanged.
 */
package app.login

import app.auth.AuthService
import app.result2.Result

public class SessionFetcher(val authenticator: AuthService) {
    public suspend fun start(): Result<Boolean> = authenticator.fetchSession()
}
