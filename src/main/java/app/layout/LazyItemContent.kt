/*
 * Renders the certify screen for one navigation destination, reading the day's logs state, the
 * view model and the nav controller out of untyped constructor fields.
 */
package app.layout

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.eld.shipping.HosEventsState as CertifyUiState
import app.eld.shipping.LogsViewModel as CertifyViewModel
import app.navigation.NavigationAction
import app.screens.CertifyScreen
import app.eventlog.formatDate

/**
 * The bodies of this merged class that the app shows so far: the certify screen of the event
 * log's day. The image items (0 and 1) wait in src/pending.
 */
class LazyItemContent(
    private val items: Any,
    private val content: Any,
    private val state: Any,
    private val kind: Int,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // No branch tests kind, so any value reaches the certify screen.
        when (kind) {
            else -> {
                // items must be a State holding the logs state; a value of another class throws
                // ClassCastException here.
                val uiState = items as State<CertifyUiState>
                val timeZone = uiState.value.timezone
                val date = uiState.value.currentDate
                // A null current date yields an empty date label, and formatDate is not called.
                val dateText = if (date != null) {
                    formatDate(uiState.value.timezone, "d MMM", date.toLong())
                } else {
                    ""
                }
                // Every argument reads uiState.value, so a new state value recomposes this screen;
                // certifiedDay is bound to the cast view model.
                CertifyScreen(
                    timeZone,
                    dateText,
                    uiState.value.currentDate,
                    uiState.value.listOfDay,
                    uiState.value.dutyStatusEvents,
                    uiState.value.currentCertDay,
                    (content as CertifyViewModel)::certifiedDay,
                    NavigationAction(state as NavHostController, 12),
                )
            }
        }
    }
}
