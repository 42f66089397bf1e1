/*
 * Sends an AppSync query through the data source and parses the raw result with the request's own
 * parser. On any failure it publishes a logout event if the error looks like an authentication
 * failure, then rethrows the original exception.
 */
package app.appsync

import app.datasource.AppsyncDataSource
import eld.model.LogoutEvent
import app.hos.service.EventBus

class AppsyncExecutor(val appsyncDataSource: AppsyncDataSource, val eventBus: EventBus) {
    @Throws(Exception::class)
    suspend fun <T> execute(request: AppsyncQuery<T>): AppsyncResponse<T> {
        return try {
            val result = appsyncDataSource.execute(request.query())
            return request.parse(result)
        } catch (e: Exception) {
            val cause = e.cause
            // Matched by simple class name only, so an AuthException from any package triggers
            // logout.
            if(cause != null && cause::class.simpleName == "AuthException") {
                eventBus.flowFor(LogoutEvent::class).value = LogoutEvent.LOGOUT
            }
            if (e.message?.contains("Amplify.APIError error 3.") == true) {
                eventBus.flowFor(LogoutEvent::class).value = LogoutEvent.LOGOUT
            }
            throw e
        }
    }
}
