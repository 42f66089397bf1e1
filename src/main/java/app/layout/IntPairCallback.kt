/*
 * Supplies shared do-nothing callbacks that take a flag and two nullable Ints, exposed as static
 * fields for Java callers.
 */
package app.layout

/** Callback that ignores its arguments; one instance per [variant]. */
class IntPairCallback(
    private val variant: Int,
) : Function3<Boolean, Int?, Int?, Unit> {
    override fun invoke(success: Boolean, code: Int?, id: Int?) {
        // Every branch is empty, so variant only tells the instances apart.
        when (variant) {
            0 -> {}
            1 -> {}
            else -> {}
        }
    }

    companion object {
        @JvmField
        val noOp = IntPairCallback(0)

        @JvmField
        val noOpSecond = IntPairCallback(1)

        @JvmField
        val noOpThird = IntPairCallback(2)
    }
}
