/*
 * Provides zero-argument no-op callbacks: every variant returns at once with no side effects. The
 * six shared companion instances differ only in variant, so any of them can stand wherever a () ->
 * Unit is required.
 */
package app.solretix

import kotlin.jvm.internal.Lambda

class EmptyLambda0(
    arity: Int,
    val variant: Int,
) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> return
            1 -> return
            2 -> return
            3 -> return
            4 -> return
            else -> return
        }
    }

    companion object {
        @JvmField
        val firstNoOp = EmptyLambda0(0, 0)

        @JvmField
        val secondNoOp = EmptyLambda0(0, 1)

        @JvmField
        val thirdNoOp = EmptyLambda0(0, 2)

        @JvmField
        val fourthNoOp = EmptyLambda0(0, 3)

        @JvmField
        val fifthNoOp = EmptyLambda0(0, 4)

        @JvmField
        val sixthNoOp = EmptyLambda0(0, 5)
    }
}
