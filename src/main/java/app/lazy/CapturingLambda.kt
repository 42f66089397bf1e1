/*
 * Sets the selection to [rule] and then the visibility flag to true, each by a direct state write.
 */
package app.lazy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * A rules row's click (kind 9): selects [rule] in [selected] and shows the dialog through [visible].
 */
class CapturingLambda(val selected: State<*>, val rule: Any?, val visible: MutableState<*>, val kind: Int) : () -> Unit {
    /**
     * Both casts throw unless the states passed in are really MutableState.
     */
    override fun invoke() {
        (selected as MutableState<Any?>).value = rule
        (visible as MutableState<Any?>).value = true
    }
}
