package app.login

import app.hos.service.DataSourceHolder

/**
 * Returns whatever fetchSession yields, unchanged and without a cast.
 */
public class SessionFetcher(val authenticator: DataSourceHolder) {
    public suspend fun start(): Any? = authenticator.fetchSession()
}
