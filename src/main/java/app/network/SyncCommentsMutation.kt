/*
 * Sends comment entries through the CommentsRemoteSource client as one mutation and succeeds only
 * when hosSyncComments comes back true. Unlike HosSyncMutation, it takes no lock and sets no job,
 * and response errors are neither logged nor returned.
 */
package app.network

import app.appsync.GraphqlRequest
import app.error.ErrorInfo
import app.hos.config.HosSyncCommentsConfig
import app.hos.config.CommentsInput
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

class SyncCommentsMutation(
    private val commentEntries: List<String>,
    private val repository: CommentsRemoteSource
) {
    suspend operator fun invoke(): Result<*> {
        val request = GraphqlRequest(12, CommentsInput(commentEntries))
        val syncResponse = repository.appsyncClient.execute(request)
        val configData = syncResponse.data as HosSyncCommentsConfig?

        return if (configData?.hosSyncComments == true) {
            SuccessResult(Unit)
        } else {
            ErrorResult(ErrorInfo("Graphql MutationSyncComments not sync comments"))
        }
    }
}
