/*
 * Supplies RowScope content that shows one fixed text label chosen by variant. The companion
 * object holds five shared instances, so callers reuse one object per label. The scope argument is
 * never read, so the text depends only on variant.
 */
package app.solretix

import androidx.compose.foundation.layout.RowScope as U_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ButtonLabelLambda(
    arity: Int,
    val variant: Int,
) : @Composable (U_2) -> Unit {
    @Composable
    override fun invoke(scope: U_2) {
        // Variants 0 to 3 each map to their own label. Any other value, including a negative one,
        // falls through to the "AGREE" text.
        when (variant) {
            0 ->
                    Text(
                        "Clear signature",
                    )
            1 ->
                    Text(
                        "ADD",
                    )
            2 ->
                    Text(
                        "DELETE",
                    )
            3 ->
                    Text(
                        "NOT Ready",
                    )
            else ->
                    Text(
                        "AGREE",
                    )
        }
    }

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
