/*
 * Sets the given flag to true only while the model's flag is true; it never clears it.
 */
package app.ui

import androidx.compose.runtime.MutableState

internal class MarkFlagLambda(
    private val state: ScreenModel,
    private val flag: MutableState<Boolean>,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        if (this.state.flag.value) {
            this.flag.value = true
        }
    }
}
