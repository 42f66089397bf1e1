/*
 * Runs a RepositoryRequest on the repository's executor and returns its untyped result, passing
 * the request's second and third arguments positionally as null and false.
 */
package app.service

import app.network.Repository
import app.network.RepositoryRequest
import app.platform.HttpClient

class RepositoryFetcher(
    private val repository: Repository,
    private val platform: HttpClient,
) {
    suspend fun fetch(): Any? {
        return repository.executor.execute(
            RepositoryRequest(
                repository = repository,
                null,
                false
            )
        )
    }
}
