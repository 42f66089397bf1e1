package app.hos.repository

import app.appsync.AppsyncExecutor
import app.executor.SafeExecutor

/**
 * The app-version report's executors: [executor] runs it off the main thread, [appsyncClient]
 * sends it.
 */
class AppVersionRepository(val executor: SafeExecutor, val appsyncClient: AppsyncExecutor)
