package app.service

/** Starts or stops the background tasks (setRunning). */
typealias StartBackgroundTasks = BackgroundTaskController

/** The phone's network status watch. */
typealias GetNetworkState = platform.ConnectivityMonitor
