/*
 * Screen state that pairs a navigation target with an optional error.
 */
package app.driver

import app.error.AppError

data class ScreenState(
    val goTo: Destination,
    val error: AppError?,
) {
    override fun toString(): String = "State(goTo=$goTo, error=$error)"
}
