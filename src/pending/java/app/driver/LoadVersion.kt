package app.driver

suspend fun DashboardViewModel.loadVersion() {
    val result = platformInfo.value.getInfo()
    // If the platform info cannot be read, the version field keeps its current value.
    val version = result.getOrNull() ?: return
    uiState.value = uiState.value.copy(version = version)
}
