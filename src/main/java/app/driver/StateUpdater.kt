/*
 * Writes five TimerViewProps into the view model's UI state in one copy. The first argument goes
 * to bigTimers, and the other four go to firstTimers through fourthTimers in argument order.
 */
package app.driver

import app.result2.TimerViewProps

class StateUpdater(
    private val viewModel: MainViewModel3,
) : (
    app.result2.TimerViewProps,
    app.result2.TimerViewProps,
    app.result2.TimerViewProps,
    app.result2.TimerViewProps,
    app.result2.TimerViewProps,
) -> Unit {
    override fun invoke(
        result2: TimerViewProps,
        result3: TimerViewProps,
        result4: TimerViewProps,
        result5: TimerViewProps,
        result6: TimerViewProps,
    ) {
        // A single assignment publishes all five timers together, so observers never see only some
        // of them updated.
        viewModel.uiState.value = viewModel.uiState.value.copy(
            bigTimers = result2,
            firstTimers = result3,
            secondTimers = result4,
            thirdTimers = result5,
            fourthTimers = result6,
        )
    }
}
