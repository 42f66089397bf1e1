package app.driver

/**
 * Runs the startup use cases in order and hands each successful result to a callback.
 */
class StartupSequence(private val viewModel: MainViewModel3) {

    suspend fun run() {
        // Each step runs only after the previous call returns; the number passed identifies the
        // step to ResultCallback.
        viewModel.eld.syncRemoteDebugMode().onSuccess(ResultCallback(viewModel, 2))
        viewModel.activeDriverCheck.getEldInfo().onSuccess(ResultCallback(viewModel, 3))
        viewModel.timezone.saveDriverName().onSuccess(ResultCallback(viewModel, 4))
        // Runs even when an earlier step failed, since failures are not checked.
        viewModel.latestUnreadNotification.clearLatestNotification()
    }
}
