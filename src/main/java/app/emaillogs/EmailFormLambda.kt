package app.emaillogs

import androidx.compose.runtime.MutableState

/**
 * The three slots are read differently by each method: as mutable states in invokeForm, and as
 * composable content in AppBarContent. The caller must fill them to suit the method it calls.
 */
class EmailFormLambda(
    private val firstSlot: Any?,
    private val secondSlot: Any?,
    private val thirdSlot: Any?,
    val switchIndex: Int
) {
    // Index 0: stores the flag and, when given, both numbers in the three held states.
    @Suppress("UNCHECKED_CAST")
    fun invokeForm(first: Boolean, second: Int?, third: Int?) {
        (firstSlot as MutableState<Boolean>).value = first
        // A null argument leaves the matching state at its current value rather than clearing it.
        if (second != null) {
            (secondSlot as MutableState<Int>).value = second
        }
        if (third != null) {
            (thirdSlot as MutableState<Int>).value = third
        }
    }
}
