/*
 * Builds the column content of a navigation drawer when kind is 1: a top bar, then eight drawer
 * items with a divider after the top bar and between items, none of them marked selected. The four
 * constructor values are untyped and are cast only at draw time. first becomes a coroutine scope,
 * second and fourth become mutable states, and third becomes a drawer state. Each item's click
 * handler is built from these values and from the item's position, 0 to 7.
 */
package app.dispatch2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Divider
import androidx.compose.material.TopAppBar
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import app.drawer.DrawerItemClick
import app.drawer.DrawerLabels
import kotlinx.coroutines.CoroutineScope as LaunchScope

/**
 * Density here names a MutableState of any value type. The cast through it checks only that a
 * value is a MutableState, so a non-null value of any other type throws ClassCastException.
 */
private typealias Density = androidx.compose.runtime.MutableState<*>

/**
 * The bodies of this merged class that the app shows so far: 1, the home drawer. The others wait
 * in src/pending.
 */
class ComposeScopeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : @Composable (ColumnScope) -> Unit {
    // The when below has a branch only for kind 1 and no else, so any other kind composes nothing
    // and returns.
    @Composable
    override fun invoke(arg1: ColumnScope) {
        val fourth = this.fourth
        val first = this.first
        val second = this.second
        val third = this.third
        when (kind) {
            1 -> {
                    TopAppBar(DrawerLabels.title)
                    Divider()
                    val shape = RectangleShape
                    val label = DrawerLabels.firstItem
                    // These casts let null through, but a non-null value of the wrong type throws
                    // ClassCastException here. That happens after the top bar and first divider
                    // are composed and before any item is.
                    val scope = first as LaunchScope?
                    val state = second as Density?
                    val drawerState = third as DrawerState?
                    NavigationDrawerItem(label, false, DrawerItemClick(scope, state, drawerState, 0), shape = shape)
                    Divider()
                    // Every item shares scope, state and drawerState and differs only in its label
                    // and the index given to DrawerItemClick. The index runs 0 through 7 in
                    // display order, so reordering these calls changes which index each label
                    // reports.
                    NavigationDrawerItem(DrawerLabels.secondItem, false, DrawerItemClick(scope, state, drawerState, 1), shape = shape)
                    Divider()
                    NavigationDrawerItem(DrawerLabels.thirdItem, false, DrawerItemClick(scope, state, drawerState, 2), shape = shape)
                    Divider()
                    NavigationDrawerItem(DrawerLabels.fourthItem, false, DrawerItemClick(scope, state, drawerState, 3), shape = shape)
                    Divider()
                    NavigationDrawerItem(DrawerLabels.fifthItem, false, DrawerItemClick(scope, state, drawerState, 4), shape = shape)
                    Divider()
                    NavigationDrawerItem(DrawerLabels.sixthItem, false, DrawerItemClick(scope, state, drawerState, 5), shape = shape)
                    Divider()
                    NavigationDrawerItem(DrawerLabels.seventhItem, false, DrawerItemClick(scope, state, drawerState, 6), shape = shape)
                    Divider()
                    val lastLabel = DrawerLabels.eighthItem
                    // Only the eighth item takes its state from fourth instead of second, so its
                    // click handler works on a different state object than items 0 through 6.
                    val lastState = fourth as Density?
                    NavigationDrawerItem(lastLabel, false, DrawerItemClick(scope, lastState, drawerState, 7), shape = shape)
            }
        }
    }
}
