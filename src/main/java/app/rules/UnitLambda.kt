/*
 * Five shared no-argument callbacks that do nothing. Every kind, including ones outside 0 to 3,
 * reaches an empty branch, so invoking any instance has no effect.
 */
package app.rules

class UnitLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            else -> {}
        }
    }

    companion object {
        val NOOP_FIRST = UnitLambda(0)
        val NOOP_SECOND = UnitLambda(1)
        val NOOP_THIRD = UnitLambda(2)
        val NOOP_FOURTH = UnitLambda(3)
        val NOOP_FIFTH = UnitLambda(4)
    }
}
