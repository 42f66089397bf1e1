package app.driver

suspend fun DashboardViewModel.loadDriverInfo() {
    // The network state is copied once, when the stream is created; later changes are not followed
    // here.
    val statistic = eventStreamFactory.value.createStream()
    uiState.value = uiState.value.copy(networkState = statistic.networkState.value)

    val result = getEld.value.syncRemoteDebugMode()
    // On failure the earlier driver info stays as it was.
    val eld = result.getOrNull() ?: return

    uiState.value = uiState.value.copy(
        driverInfo = DriverInfo(
            fullName = eld.driver.getFullName(),
            licenseNumber = eld.driver.licenseNumber,
            carrierName = eld.mobileCarrier.name,
            mainOffice = eld.mobileCarrier.address,
            timeZone = eld.mobileCarrier.timezone,
            eldVersion = eld.eldVersion
        ),
        coDriverInfo = eld.coDriver?.let { DriverInfo(fullName = it.getFullName()) } ?: uiState.value.coDriverInfo,
    )
}
