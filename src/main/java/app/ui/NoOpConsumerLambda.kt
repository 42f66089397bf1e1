/*
 * Consumer of DutyStatusLabeled values that ignores its argument; the companion holds one shared
 * instance.
 */
package app.ui

import app.result2.DutyStatusLabeled

internal class NoOpConsumerLambda : Function1<DutyStatusLabeled, Unit> {
    override fun invoke(it: DutyStatusLabeled) {
        // No Op
    }

    companion object {
        internal val noOpConsumer = NoOpConsumerLambda()
    }
}
