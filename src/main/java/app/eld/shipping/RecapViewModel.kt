/*
 * Keeps the recap screen's hours state, which starts with empty lists, zero totals, the Driver
 * type and the default zone. It reloads that state as soon as the view model is created.
 */
package app.eld.shipping

import app.cognito.serialization.AppUtils
import app.driver.BaseViewModel
import app.driver2.DriverNameSaver as GetTimezone
import app.hos.CalculateWorkHours as GetWorkHoursWeek
import core.BaseApp.di
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.logging2.AppLog
import org.kodein.di.instance
import eld.model.DriverType

class RecapViewModel : BaseViewModel() {
    val getWorkHoursWeek: GetWorkHoursWeek by di.instance()
    val getTimezone: GetTimezone by di.instance()
    val state = MutableStateFlow(HoursState(emptyList(), 0f, 0f, 0f, 0f, DriverType.Driver, emptySet(), true, AppUtils.defaultZoneId))

    init {
        resetState()
        AppLog.d("RecapTab RecapViewModel init")
    }

    fun resetState() {
        val userType = state.value.userType
        // Loading is raised before the launch, so the screen shows it until LoadHoursAction
        // updates the state.
        state.value = state.value.copy(isLoading = true)
        // LoadHoursAction receives the view model itself, so it reads and writes state directly;
        // every reset launches a fresh load.
        scope.launch { LoadHoursAction(this@RecapViewModel)() }
    }
}
