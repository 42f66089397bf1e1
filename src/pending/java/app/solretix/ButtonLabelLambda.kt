package app.solretix

import M.D1_2
import P.p_2
import kotlin.jvm.internal.Lambda
import z.U_2

/**
 * Each variant renders one fixed button label; the shared instances in the companion object are
 * the only ones created here.
 */
class ButtonLabelLambda(
    arity: Int,
    val variant: Int,
) : Lambda<Unit>(arity), (U_2, p_2, Int) -> Unit {
    override fun invoke(scope: U_2, composer: p_2, changed: Int) {
        when (variant) {
            0 ->
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.U()
                } else {
                    // The constants 6, 0 and 131070 are passed unchanged in every branch; only the
                    // label text differs.
                    D1_2.b(
                        "Clear signature", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070,
                    )
                }
            1 ->
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.U()
                } else {
                    D1_2.b(
                        "ADD", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070,
                    )
                }
            2 ->
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.U()
                } else {
                    D1_2.b(
                        "DELETE", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070,
                    )
                }
            3 ->
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.U()
                } else {
                    D1_2.b(
                        "NOT Ready", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070,
                    )
                }
            else ->
                if ((changed and 0x51) == 16 && composer.G()) {
                    composer.U()
                } else {
                    D1_2.b(
                        "AGREE", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131070,
                    )
                }
        }
    }

    /**
     * Arity 3 matches the three-argument invoke of a scoped slot.
     */
    companion object {
        @JvmField
        val clearSignatureLabel = ButtonLabelLambda(3, 0)

        @JvmField
        val addLabel = ButtonLabelLambda(3, 1)

        @JvmField
        val deleteLabel = ButtonLabelLambda(3, 2)

        @JvmField
        val notReadyLabel = ButtonLabelLambda(3, 3)

        @JvmField
        val agreeLabel = ButtonLabelLambda(3, 4)
    }
}
