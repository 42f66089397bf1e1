/*
 * Reads the host from the HTTP client, wraps it with the repository in an AppVersionRequest, runs
 * that on the repository's executor and returns the untyped result.
 */
package app.service

import app.hos.repository.AppVersionRepository
import app.hos.repository.AppVersionRequest
import app.platform.HttpClient

class AppVersionFetcher(
    private val appVersionRepository: AppVersionRepository,
    private val platform: HttpClient
) {
    suspend fun fetch(): Any? {
        val host = platform.host()

        return appVersionRepository.executor.execute(
            AppVersionRequest(
                repository = appVersionRepository,
                host = host,
            )
        )
    }
}
