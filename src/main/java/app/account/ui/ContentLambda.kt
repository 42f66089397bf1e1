/*
 * Renders a row's content chosen by type, and each branch casts captured to its own kind of
 * object, so a mismatch throws ClassCastException. Type 0 shows an icon button whose click runs a
 * FlagSetterAction over a boolean state. Types 4 and 5 show a label, then a 10 dp gap and a
 * spinner while loading. Any other type draws nothing.
 */
package app.account.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.driver.StartupViewModel as ActionBarConfig
import app.driver.LoginErrorType
import app.graphics.Colors
import app.driver.ConnectionState as ProviderKind
import app.eld.shipping.InspectionState
import app.navigation.FlagSetterAction

/**
 * Star projection lets type 4 read value without naming the state's generic type, then cast it to
 * InspectionState.
 */
private typealias ObservedState = androidx.compose.runtime.State<*>

/**
 * The bodies of this merged class that the app shows so far: 0, a top-bar icon button that sets its
 * flag; 4 and 5, the SEND and LOG IN buttons' labels and spinners. The others wait in src/pending.
 */
class ContentLambda(
    @JvmField val type: Int,
    @JvmField val captured: Any?
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        val modifier = Modifier
        when (type) {
            0 -> {
                    // remember keeps one action across recompositions, so captured is cast and
                    // wrapped only on first composition.
                    val onClick = remember {
                        val flag = captured as MutableState<Boolean>
                        FlagSetterAction(flag, 1)
                    }
                    IconButton({ onClick() }) { TopBarContent.actionIcon() }
                Unit
            }

            4 -> {
                    Text(
                        "SEND"
                    )
                    val state = captured as ObservedState
                    // Reading state.value here subscribes this body, so the spinner comes and goes
                    // as the inspection state changes.
                    if ((state.value as InspectionState).isLoading == ProviderKind.Loading) {
                        Spacer(
                            modifier.width(10.dp)
                        )
                        CircularProgressIndicator(modifier.size(24.dp), Colors.indicator)
                    }
                Unit
            }

            5 -> {
                    Text(
                        "LOG IN"
                    )
                    val state = captured as ActionBarConfig
                    // Any status other than LoginErrorType.Loading shows only the label, with no
                    // gap or spinner.
                    if (state.status.value == LoginErrorType.Loading) {
                        Spacer(
                            modifier.width(10.dp)
                        )
                        CircularProgressIndicator(modifier.size(24.dp), Colors.indicator)
                    }
                Unit
            }
        }
    }
}
