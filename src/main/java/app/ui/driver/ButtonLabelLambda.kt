/*
 * Holds shared composable content lambdas for the driver screen: the top bar's disabled menu
 * button and the label of the co-driver switch button.
 */
package app.ui.driver

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ButtonLabelLambda {

	// Disabled menu button shown in the top bar.
	val topBarActions: @Composable RowScope.() -> Unit = {
		IconButton(onClick = NO_OP_ACTION, enabled = false, content = DriverScreenLambda.menuIcon)
	}

	val switchLabel: @Composable RowScope.() -> Unit = {
		Text(text = "SWITCH")
	}
}
