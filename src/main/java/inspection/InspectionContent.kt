/*
 * A composable function object, invoked with the animation scope and back-stack entry, that draws
 * a column with a fixed top bar over a scrollable menu list.
 */
package inspection

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.inspection.ui.InspectionLogsContent
import app.inspection.ui.ScreenContent

/**
 * The Dot Inspection menu (route "dotInspectionActionList", body 0 of this merged class): the tab's
 * top bar, whose menu icon calls [f0] (opens the drawer), over the menu, whose items open their
 * screens on [f1].
 */
class InspectionContent(val f0: Function0<*>, val caseIndex: Int, val f1: NavController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        Column {
            // The title and the menu icon are drawn by ScreenContent; each tap on the icon calls
            // f0.
            TopAppBar({ ScreenContent.dotInspectionScreen() }, navigationIcon = { IconButton({ f0() }) { ScreenContent.menuScreen() } })
            // Only this inner column scrolls, so the top bar stays in place above the list.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                // An item passing SEND_LOGS, for instance, navigates to
                // dotInspectionActionList/SEND_LOGS.
                InspectionLogsContent { f1.navigate("dotInspectionActionList/$it") }
            }
        }
    }
}
