/*
 * A callable that switches on an integer variant and casts its receiver to the type that variant
 * expects before calling one method on it.
 */
package app.connect

import app.driver.MainViewModel4
import d.z_2
import f7.v_2
import f7.w_2

class ReceiverMethodRef(private val variant: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // The receiver must match the variant's type, or the cast throws ClassCastException.
            0, 1 -> (receiver as MainViewModel4).startConnectionCheck()
            2, 3 -> (receiver as z_2).e()
            else -> {
                // The value from a.get() may be null, and then nothing is called.
                val current = (receiver as v_2).a.get() as w_2?
                current?.l()
            }
        }
    }
}
