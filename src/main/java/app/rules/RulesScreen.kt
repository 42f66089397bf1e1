/*
 * Builds a rules settings screen in Compose from fixed lists of RulesData, each with a title, a
 * current value, a list of choices and an editable flag. RuleCard draws one entry as a row and
 * adds an arrow button only for editable entries. RulesDrawer remembers the selected rule and a
 * dialog flag and passes both to a ComposeLambda, which sits under a top bar. RuleDialog puts a
 * ComposeLambda inside a BasicAlertDialog that shares the same MutableState flag.
 */
package app.rules

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TopAppBar
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dispatch2.ComposeLambda

/**
 * Displays and manages regulation rules across categories.
 *
 * @see RulesData
 */
object RulesScreen {
    /**
     * Every entry here passes true as its last argument, so RuleCard gives each one the arrow
     * button. RulesDrawer repeats the first entry's arguments as its initial selection, so
     * changing one of them leaves the other as it was.
     */
    val usRuleGroups = listOf(
        RulesData(
            "Cycle Rule",
            "US Property 70/8",
            listOf(
                "USA 70 hour / 8 day",
                "USA 60 hour /7 day ",
                "California 80 hour / 8 day",
                "Texas 70 hour / 7 day",
                "Mexico Only",
                "Canada 70 hour / 7 day",
                "Canada 120 hour / 14 day"
            ),
            true
        ),
        RulesData(
            "Cargo Type",
            "Property",
            listOf(
                "Property",
                "Passenger",
                "Oil and Gas"
            ),
            true
        ),
        RulesData(
            "Restart",
            "34 hours",
            listOf(
                "34 hours",
                "24 hours"
            ),
            true
        ),
        RulesData(
            "Rest Breack",
            "30 minutes Rest Break Required",
            listOf(
                "30 minutes Rest Break Required",
                "No Rest Break Required"
            ),
            true
        )
    )

    /**
     * Each entry chooses between "Allowed" and "Forbidden" and passes false as its last argument,
     * so RuleCard shows only the title and current value, with no arrow.
     */
    val permissionRuleGroups = listOf(
        RulesData(
            "Personal Conveyance",
            "Allowed",
            listOf(
                "Allowed",
                "Forbidden"
            ),
            false
        ),
        RulesData(
            "Yard Moves",
            "Forbidden",
            listOf(
                "Allowed",
                "Forbidden"
            ),
            false
        ),
        RulesData(
            "Unlimited Trailers",
            "Forbidden",
            listOf(
                "Allowed",
                "Forbidden"
            ),
            false
        ),
        RulesData(
            "Unlimited Shipping Documents",
            "Forbidden",
            listOf(
                "Allowed",
                "Forbidden"
            ),
            false
        )
    )

    /**
     * The flag is passed as a MutableState rather than as a value and a callback, so the dismiss
     * handler can write false straight into the caller's state.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun RuleDialog(
        openDialog: MutableState<Boolean>,
        rulesData: RulesData
    ) {
        // Tapping outside the dialog and pressing CANCEL or OK end in the same state change, so
        // either way the dialog closes.
        BasicAlertDialog(onDismissRequest = { openDialog.value = false }) {
            // The ComposeLambda is built from the rule, the number 10 and the shared flag, then
            // invoked at once. Nothing remembers it, so each recomposition of the dialog body
            // builds a new one.
            ComposeLambda(rulesData, 10, openDialog)()
        }
    }

    @Composable
    fun SelectableOptions(
        values: List<String>?
    ) {
        // remember has no key, so the selection is set once from the first value when this call
        // first composes, and a later list passed in does not reset it. A null list gives a null
        // selection and no rows. A non-null empty list makes first() throw NoSuchElementException.
        val (selectedOption, setSelectedOption) = remember { mutableStateOf<String?>(values?.first()) }
        Column {
            values?.forEach { value ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = value == selectedOption, onClick = {})
                        .padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = value,
                        style = MaterialTheme.typography.body1
                    )
                    // The weighted spacer takes the leftover width, which pushes the radio button
                    // to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Only the selected value's button is enabled. For example, with "34 hours"
                    // and "24 hours", only the "34 hours" button is checked and enabled.
                    RadioButton(
                        selected = value == selectedOption,
                        onClick = {},
                        enabled = value == selectedOption
                    )
                }
                HorizontalDivider()
            }
        }
    }

    @Composable
    fun RulesDrawer(
        openDrawer: () -> Unit
    ) {
        // The selected rule, which the dialog shows: the cycle rule until a row's click picks
        // another.
        val data = remember {
            mutableStateOf(
                RulesData(
                    "Cycle Rule",
                    "US Property 70/8",
                    listOf(
                        "USA 70 hour / 8 day",
                        "USA 60 hour /7 day ",
                        "California 80 hour / 8 day",
                        "Texas 70 hour / 7 day",
                        "Mexico Only",
                        "Canada 70 hour / 7 day",
                        "Canada 120 hour / 14 day"
                    ),
                    true
                )
            )
        }
        // The dialog flag is shared as a MutableState so RuleDialog can clear it on dismiss or on
        // CANCEL or OK, which removes the dialog from the next composition.
        val show = remember {
            mutableStateOf(false)
        }
        Column {
            // The title comes from RulesComposables.ROW, and the menu icon's click calls
            // openDrawer directly.
            TopAppBar(
                title = { RulesComposables.ROW() },
                navigationIcon = {
                    IconButton(onClick = openDrawer, content = { RulesComposables.MENU() })
                }
            )
            // The surface fills the space below the top bar and paints a white rectangle behind
            // whatever the ComposeLambda draws.
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White, RectangleShape)
            ) {
                // The picker dialog is shown once the card's button was pressed
                ComposeLambda(show, 11, data)()
            }
        }
    }

    /**
     * The row is split into two equal-weight halves, with the title on the left and the value and
     * optional arrow on the right. drawer defaults to a no-op, so an editable card built without
     * it still shows the arrow, but clicking it does nothing.
     */
    @Composable
    fun RuleCard(
        rulesData: RulesData,
        drawer: () -> Unit = {}
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .weight(1f, true)
            ) {
                Text(
                    text = rulesData.title,
                    color = Color.Gray,
                    modifier = Modifier
                        .padding(10.dp),
                    fontWeight = FontWeight.Bold
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .weight(1f, true)
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f, true)
                ) {
                    Text(rulesData.selectedValue)
                }
                // The arrow appears only when isEditable is true. In the lists above, the four US
                // entries get it and the four permission entries do not.
                if (rulesData.isEditable) IconButton(
                    onClick = { drawer() },
                    content = { RulesComposables.ARROW() }
                )
            }
        }
    }
}
