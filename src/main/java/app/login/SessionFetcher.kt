package app.login

import app.auth.AuthService

/**
 * Returns whatever fetchSession yields, unchanged and without a cast.
 */
public class SessionFetcher(val authenticator: AuthService) {
    public suspend fun start(): Any? = authenticator.fetchSession()
}
