/*
 * Bundles a safe executor with the AppSync client that SaveIftaDataMutation sends through.
 */
package app.network

import app.appsync.AppsyncExecutor
import app.executor.SafeExecutor

class IftaRemoteSource(
    val safeExecute: SafeExecutor,
    val appsyncClient: AppsyncExecutor
)
