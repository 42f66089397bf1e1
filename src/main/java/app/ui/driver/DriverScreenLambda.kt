/*
 * Holds shared composable content lambdas for the driver screen, referenced by other components
 * instead of writing the content inline at each call site.
 */
package app.ui.driver

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object DriverScreenLambda {

	val coDriverTitle: @Composable () -> Unit = {
		Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
			Text("Co-Driver", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
		}
	}

	/**
	 * Used as the content of the disabled IconButton in ButtonLabelLambda.topBarActions.
	 */
	val menuIcon: @Composable () -> Unit = {
		Icon(Icons.Filled.Menu, contentDescription = "Menu")
	}

	/**
	 * Emits nothing, for slots that need a content lambda but should stay blank.
	 */
	val emptyContent: @Composable () -> Unit = {}

	/**
	 * Passed as the body of the ConfirmDialog in CoDriverPanel before a driver switch.
	 */
	val confirmText: @Composable () -> Unit = {
		Column(Modifier.padding(10.dp)) {
			Text("Are you sure?")
		}
	}
}
