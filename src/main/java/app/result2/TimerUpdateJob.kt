/*
 * Polls the view model's five timers, converts each to a TimerMap and passes all five to the
 * callback on the main dispatcher, once per second until the scope stops being active. The five
 * snapshots are all taken before the switch, so each callback sees values from one pass.
 */
package app.result2

import app.driver.MainViewModel3 as DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class TimerUpdateJob(
  val viewModel: DashboardViewModel,
  val block: (TimerMap, TimerMap, TimerMap, TimerMap, TimerMap) -> Unit
) {
  public suspend operator fun invoke(viewModelScope: CoroutineScope) {
    // Refresh all five timers once per second while the scope is alive
    while(viewModelScope.isActive) {
      val mainTimer = viewModel.toTimerMap(viewModel.mainTimerMain)
      val secondTimer = viewModel.toTimerMap(viewModel.secondTimerMain)
      val thirdTimer = viewModel.toTimerMap(viewModel.thirdTimerMain)
      val fourTimer = viewModel.toTimerMap(viewModel.fourTimerMain)
      val fiveTimer = viewModel.toTimerMap(viewModel.fiveTimerMain)

      withContext(Dispatchers.Main) {
        block.invoke(mainTimer, secondTimer, thirdTimer, fourTimer, fiveTimer)
      }
      // delay is cancellable, so cancelling the scope during this wait ends the loop with an
      // exception, not through the isActive check.
      kotlinx.coroutines.delay(1000L)
    }
  }
}
