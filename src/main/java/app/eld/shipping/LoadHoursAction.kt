/*
 * Loads the recap hours for today and the seven days before it into RecapViewModel.state. It first
 * resolves the time zone and publishes it, then builds the start-of-day timestamps in that zone
 * and publishes them. Last, it asks getWorkHoursWeek to calculate hours over that list and copies
 * the result into state.
 */
package app.eld.shipping

import app.cognito.serialization.AppUtils
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import app.hos.Params
import kotlin.time.Duration.Companion.days

class LoadHoursAction(
    private val viewModel: RecapViewModel
) {

    suspend operator fun invoke() {
        // Falls back to AppUtils.defaultZoneId when the call fails or returns null.
        val timezone =
            viewModel.getTimezone.saveDriverName().getOrNull() ?: AppUtils.defaultZoneId
        val tz = TimeZone.of(timezone)
        viewModel.state.value =
            viewModel.state.value.copy(
                timezone = timezone
            )



        val todayShiftStart = Clock.System.now().toLocalDateTime(tz).date
            .atStartOfDayIn(tz)


        // it.days is a fixed 24-hour span, so if today starts at T ms this gives T-86,400,000 down
        // to T-604,800,000, newest first.
        val list = (1..7).toList().map {
            todayShiftStart.minus(it.days).toEpochMilliseconds()
        }

        // start of today and of each of the seven days before it, oldest first
        val days = mutableListOf<Long>().apply {
            add(todayShiftStart.toEpochMilliseconds())
            addAll(list)
            reverse()
        }
        viewModel.state.value =
            viewModel.state.value.copy(
                listOfDay = days.toSet()
            )

        val result = viewModel.getWorkHoursWeek.calculate(
            Params(
                now = Clock.System.now().toEpochMilliseconds(),
                dateList = days
            ))
        // On failure state keeps its earlier values and isLoading is not cleared.
        result.getOrNull()?.let {
            viewModel.state.value =
                viewModel.state.value.copy(
                    shiftHoursLastWeekList = it.shiftHoursLastWeekList.map {
                        ShiftHours(
                            it.first,
                            it.second
                        )
                    },
                    totalLastWeek = it.totalLastWeek,
                    lastShiftHours = it.lastShiftHours,
                    availableHours = it.availableHours,
                    availableTomorrowHours = it.availableTomorrowHours,
                    isLoading = false
                )
        }


    }
}
