/*
 * Composable text for each home drawer entry, one value per position.
 */
package app.drawer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.peldano.android.R

/**
 * The home drawer's title and items: the tabs in the order of app.navigation.Screen, then logging out.
 */
object DrawerLabels {
    /**
     * The title comes from the app_name string resource; the items below are fixed English text.
     */
    val title: @Composable () -> Unit = { Text(stringResource(R.string.app_name)) }
    /**
     * Index 0 for DrawerItemClick; the next six follow indices 1 to 6.
     */
    val firstItem: @Composable () -> Unit = { Text("Main") }
    val secondItem: @Composable () -> Unit = { Text("Logs") }
    val thirdItem: @Composable () -> Unit = { Text("Dot Inspection") }
    val fourthItem: @Composable () -> Unit = { Text("DVIR") }
    val fifthItem: @Composable () -> Unit = { Text("Rules") }
    val sixthItem: @Composable () -> Unit = { Text("Account") }
    val seventhItem: @Composable () -> Unit = { Text("Co-Driver") }
    /**
     * Index 7, the one that DrawerItemClick maps to true instead of a tab.
     */
    val eighthItem: @Composable () -> Unit = { Text("Log Out") }
}
