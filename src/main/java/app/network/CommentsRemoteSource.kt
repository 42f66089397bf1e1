/*
 * Bundles a safe executor with the AppSync client; SyncCommentsMutation sends its request through
 * this client.
 */
package app.network

import app.appsync.AppsyncExecutor
import app.executor.SafeExecutor

class CommentsRemoteSource(
    val safeExecute: SafeExecutor,
    val appsyncClient: AppsyncExecutor
)
