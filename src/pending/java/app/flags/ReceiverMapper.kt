/*
 * Turns a Receiver into a DispatchKey made from the fixed number 1 and its holder.
 */
package app.flags

import app.dispatch.DispatchKey
import app.result.Receiver

object ReceiverMapper : (Receiver) -> DispatchKey {
    override fun invoke(p1: Receiver): DispatchKey {
        return DispatchKey(
            1,
            p1.holder
        )
    }
}
