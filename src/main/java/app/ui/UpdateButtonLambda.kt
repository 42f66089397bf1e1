/*
 * Button content that takes the RowScope a button supplies and shows the fixed label UPDATE; the
 * companion holds one shared instance.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class UpdateButtonLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(buttonScope: RowScope) {
            Text(
                text = "UPDATE"
            )
    }

    companion object {
        internal val updateButtonContent = UpdateButtonLambda()
    }
}
