package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class UpdateButtonLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
        // This mask covers the changed bits for both the row scope and the composer parameters, so
        // it differs from the 0b1011 mask.
            Text(
                text = "UPDATE"
            )
    }

    companion object {
        /**
         * Stateless, so one shared instance is reused.
         */
        internal val updateButtonContent = UpdateButtonLambda()
    }
}
