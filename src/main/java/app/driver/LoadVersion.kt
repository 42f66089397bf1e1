/*
 * Stores the app version in state; a failed lookup leaves state unchanged.
 */
package app.driver

suspend fun MainViewModel.loadVersion() {
    val result = getAppVersion.getInfo()
    val version = result.getOrNull() ?: return
    state.value = state.value.copy(version = version)
}
