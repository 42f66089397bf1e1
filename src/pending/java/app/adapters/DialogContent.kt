/*
 * Bundles six values behind one composable call, and kind decides how each untyped value is cast.
 * Invoking it casts the values to a dialog navigator, a list of shown entries, a back-stack entry,
 * a dialog destination and a saveable state holder. It then shows the destination's content for
 * that entry. The list and the navigator are touched only from the effect tied to the entry, so
 * adding happens on entry, and notifying and then removing happen on disposal, in that order.
 */
package app.adapters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider

// The meaning of each value depends on kind:
// 0 dialog with two text buttons, 1 send-logs form, 2 list editing dialog, otherwise a navigation dialog entry.
class DialogContent(
    val title: Any?,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val kind: Int
) {
    /**
     * Takes tertiary first as a String and primary as a MutableState; the values land in the same
     * fields as the primary constructor.
     */
    constructor(
        tertiary: String,
        title: Any?,
        primary: MutableState<*>,
        secondary: Any?,
        quaternary: Any?,
        kind: Int
    ) : this(title, primary, secondary, tertiary, quaternary, kind)

    /**
     * Every cast is unchecked: a value of the wrong type for the kind throws ClassCastException
     * here, and a wrong generic argument surfaces only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            else -> {
                // Each value has one fixed role on this path: title is the entry, secondary the
                // shown-entries list, tertiary the navigator, quaternary the destination and
                // primary the state holder.
                val navigator = tertiary as DialogNavigator
                val dialogsToDispose = secondary as SnapshotStateList<NavBackStackEntry>
                val backStackEntry = title as NavBackStackEntry
                // Keyed on the entry, so a different entry disposes the previous effect. The entry
                // stays in dialogsToDispose while it is shown; on disposal the navigator is told
                // the transition is complete, and then the entry is removed.
                DisposableEffect(backStackEntry) {
                    dialogsToDispose.add(backStackEntry)
                    onDispose {
                        navigator.onTransitionComplete(backStackEntry)
                        dialogsToDispose.remove(backStackEntry)
                    }
                }

                val destination = quaternary as DialogNavigator.Destination
                // Provides the entry's lifecycle, view model store and saved state to the
                // destination, with saveable state kept in the holder.
                backStackEntry.LocalOwnersProvider(primary as SaveableStateHolder) {
                    // The destination's content is composed inside the owners scope, so it reads
                    // the entry's owners rather than the surrounding ones.
                    destination.content(backStackEntry)
                }
            }
        }
    }
}
