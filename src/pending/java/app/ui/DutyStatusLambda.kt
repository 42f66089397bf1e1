/*
 * Runs one ScreenModel action chosen by the index fixed at construction: 0 reports a status
 * change, 1 to 3 set Auto, OnDuty or Driving, and 4 dismisses.
 */
package app.ui

import app.domain.DutyStatus

internal class DutyStatusLambda(private val state: ScreenModel, private val index: Int) :
    Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                state.onStatusChanged()
            }

            1 -> {
                state.onChange(DutyStatus.Auto)
            }

            2 -> {
                state.onChange(DutyStatus.OnDuty)
            }

            3 -> {
                state.onChange(DutyStatus.Driving)
            }

            4 -> {
                state.onDismiss()
            }

            else -> {
                // Any index above 4, or a negative one, cancels.
                state.onCancel()
            }
        }
    }
}
