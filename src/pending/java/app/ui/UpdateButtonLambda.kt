package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

internal class UpdateButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // This mask covers the changed bits for both the row scope and the composer parameters, so
        // it differs from the 0b1011 mask.
        if (changed and 0b1010001 != 0b0010000 || !composer.skipping) {
            Text(
                text = "UPDATE"
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Stateless, so one shared instance is reused.
         */
        internal val updateButtonContent = UpdateButtonLambda()
    }
}
