/*
 * Wraps a consumer and one DutyStatusLabeled event so that a no-argument call delivers that event.
 */
package app.ui

import app.result2.DutyStatusLabeled

internal class ConsumerInvokeLambda(
    private val consumer: (DutyStatusLabeled) -> Unit,
    private val event: DutyStatusLabeled,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        this.consumer.invoke(this.event)
    }
}
