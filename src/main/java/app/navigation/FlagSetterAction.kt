package app.navigation

import androidx.compose.runtime.MutableState

/**
 * caseIndex picks the action: most codes set the flag to a fixed value, 6 toggles it, and 3 reads it
 * back as a list.
 */
class FlagSetterAction(val flag: MutableState<Boolean>, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> { flag.value = false }
            1 -> { flag.value = true }
            2 -> { flag.value = false }
            // Only this branch returns a value; the flag state must actually hold a list or null
            // for the cast to succeed.
            3 -> return (flag as MutableState<*>).value as List<*>?
            4 -> { flag.value = false }
            5 -> { flag.value = false }
            6 -> { flag.value = !(flag.value as Boolean) }
            7 -> { flag.value = true }
            8 -> { flag.value = true }
            9 -> { flag.value = false }
            10 -> { flag.value = false }
            11 -> { flag.value = false }
            12 -> { flag.value = false }
            13 -> { flag.value = true }
            else -> { flag.value = false }
        }
        return Unit
    }
}
