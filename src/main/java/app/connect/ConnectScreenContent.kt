/*
 * Small parameterless composables for the device-connection screen: a centered bold white title,
 * an arrows icon, an icon button wrapping that icon, and a gray hint for typing a MAC address.
 * Each draws only its own element, so callers place them inside their own layouts.
 */
package app.connect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CompareArrows
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun connectScreenContent() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(text = "Connect Eld device", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun changeTruckIcon() {
    Icon(imageVector = Icons.Filled.CompareArrows, contentDescription = "ChangeTruck")
}

@Composable
fun changeTruckButton() {
    // The click handler is the shared empty lambda, so pressing the button runs nothing while the
    // icon still shows.
    IconButton(onClick = noOpAction) {
        changeTruckIcon()
    }
}

@Composable
fun macHintText() {
    Text(text = "Type MAC address here", color = Color.Gray)
}
