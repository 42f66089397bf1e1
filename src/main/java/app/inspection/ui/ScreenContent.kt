/*
 * Groups two small composables for the inspection screen's top area: a bold, centred title and a
 * menu icon.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object ScreenContent {
    @Composable
    fun dotInspectionScreen() {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // Box draws no background, so the white title is visible only over a darker surface
            // behind it.
            Text("Dot Inspection", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
    }

    @Composable
    fun menuScreen() {
        // No click handler is attached here; contentDescription gives screen readers the Menu
        // label.
        Icon(imageVector = Icons.Filled.Menu, contentDescription = "Menu")
    }
}
