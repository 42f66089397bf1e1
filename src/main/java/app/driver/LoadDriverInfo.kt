/*
 * Extension on MainViewModel that first copies the current availability status from the event bus
 * into state, then fills driver, carrier and co-driver details from the remote debug-mode sync.
 */
package app.driver

suspend fun MainViewModel.loadDriverInfo() {
    val statistic = eventBus.flowFor<eld.model.AvailabilityStatus>()
    state.value = state.value.copy(availabilityStatus = statistic.value)

    val result = getEld.syncRemoteDebugMode()
    // A failed sync returns here, so only the status update above remains in state.
    val eld = result.getOrNull() ?: return

    state.value = state.value.copy(
        driverInfo = DriverInfo(
            fullName = eld.driver.fullName,
            licenseNumber = eld.driver.licenseNumber,
            carrierName = eld.carrier.name,
            mainOffice = eld.carrier.address,
            timeZone = eld.carrier.timezone,
            eldVersion = eld.eldVersion
        ),
        coDriverInfo = eld.coDriver?.let { DriverInfo(fullName = it.fullName) } ?: DriverInfo(),
    )
}
