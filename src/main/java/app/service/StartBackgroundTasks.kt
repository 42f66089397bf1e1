package app.service

/** Starts or stops the background tasks (setRunning). */
typealias StartBackgroundTasks = BackgroundTaskController
