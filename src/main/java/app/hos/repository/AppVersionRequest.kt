/*
 * A callable that sends the app version on each call as an appVersion mutation and maps the
 * boolean answer to a Result.
 */
package app.hos.repository

import app.appsync.AppsyncMutation
import app.error.ErrorInfo
import app.hos.config.AppVersionDataSerializer
import app.hos.config.QuoteString.Companion.quoteStrings
import app.hos.config.VersionInput
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

/**
 * Reports [host], the running app's version, to the server with the appVersion mutation.
 */
class AppVersionRequest(private val repository: AppVersionRepository, host: String) :
    suspend () -> Result<Boolean> {
    private val input = VersionInput(host)

    override suspend fun invoke(): Result<Boolean> {
        // The call does not go through repository.executor, so it runs on the caller's dispatcher,
        // and a thrown exception reaches the caller.
        val response = repository.appsyncClient.execute(AppsyncMutation("appVersion(input: {version: ${quoteStrings(input.version)}})", AppVersionDataSerializer))
        // Only appVersion equal to true counts as success; anything else becomes an ErrorResult
        // holding the response.
        return if (response.data?.appVersion == true) SuccessResult(true)
        else ErrorResult(ErrorInfo("Graphql AppVersion not saved, response is $response"))
    }
}
