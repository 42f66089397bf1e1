/*
 * Sets the UI state to ManagerConnection, then calls setRunning(false) on the background-task use
 * case.
 */
package app.driver

suspend fun MainViewModel4.continueDisconnected() {
    uiState.value = ManagerConnection
    startBackgroundTasksUseCase
        .value
        .setRunning(false)
}
