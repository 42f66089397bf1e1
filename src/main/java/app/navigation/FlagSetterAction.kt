package app.navigation

import androidx.compose.runtime.MutableState

/**
 * arity picks the action: most codes set the flag to a fixed value, 6 toggles it, and 3 reads it
 * back as a list.
 */
class FlagSetterAction(val f0: MutableState<Boolean>, val arity: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (arity) {
            0 -> { f0.value = false }
            1 -> { f0.value = true }
            2 -> { f0.value = false }
            // Only this branch returns a value; the flag state must actually hold a list or null
            // for the cast to succeed.
            3 -> return (f0 as MutableState<*>).value as List<*>?
            4 -> { f0.value = false }
            5 -> { f0.value = false }
            6 -> { f0.value = !(f0.value as Boolean) }
            7 -> { f0.value = true }
            8 -> { f0.value = true }
            9 -> { f0.value = false }
            10 -> { f0.value = false }
            11 -> { f0.value = false }
            12 -> { f0.value = false }
            13 -> { f0.value = true }
            else -> { f0.value = false }
        }
        return Unit
    }
}
