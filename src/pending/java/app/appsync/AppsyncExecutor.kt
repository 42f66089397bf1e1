package app.appsync

import app.datasource.AppsyncDataSource
import app.events.LogoutEvent
import app.hos.service.EventBus

internal class AppsyncExecutor(val appsyncDataSource: AppsyncDataSource, val eventBus: EventBus) {
    @Throws(Exception::class)
    suspend fun execute(request: DatabaseTables): Any? {
        // Logs the user out on auth failures, then rethrows so callers still see the original
        // error.
        return try {
            val result = appsyncDataSource.execute(request.buildQuery())
            return request.parseResult(result)
        } catch (e: Exception) {
            val cause = e.cause
            // Matches by simple class name only, so any AuthException cause from any package
            // triggers logout.
            if(cause != null && cause::class.simpleName == "AuthException") {
                eventBus.flowFor(LogoutEvent::class).post(LogoutEvent.LOGOUT)
            }
            // Text match on the API error message; both checks can fire, posting LOGOUT twice.
            if (e.message?.contains("Amplify.APIError error 3.") == true) {
                eventBus.flowFor(LogoutEvent::class).post(LogoutEvent.LOGOUT)
            }
            throw e
        }
    }
}
