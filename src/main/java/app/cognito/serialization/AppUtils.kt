package app.cognito.serialization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

/**
 * The helpers of this grab-bag that the app uses so far: drawerContent, the DVIR tab. The others
 * wait in src/pending.
 */
object AppUtils {
    /**
     * The DVIR tab: its top bar, whose menu button opens the drawer, over an empty surface.
     */
    @Composable
    fun drawerContent(openDrawer: () -> Unit) {
        Column {
            val modifier = Modifier
            TopAppBar({ Text("DVIR") }, navigationIcon = { IconButton(openDrawer) { Icon(Icons.Default.Menu, "Menu") } })
            Surface(
                modifier.fillMaxSize(1.0f).background(Color.White, RectangleShape)
            ) {}
        }
    }

    var defaultZoneId: String = "America/New_York"
}
