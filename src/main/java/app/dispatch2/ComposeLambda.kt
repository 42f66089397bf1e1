/*
 * Draws three Compose screens from one composable function object, choosing the body by caseIndex
 * and reading its inputs from the two captured values. Case 5 lays out a login form whose fields
 * and button read and write a LoginViewModel and move focus through a FocusManager. Case 10 draws
 * a rule's dialog that closes by setting a MutableState<Boolean> to false. Case 11 lists rule
 * cards, and its dialog flag and selected-rule state, taken from the captured values, go both to
 * each card's callback and to the final check that draws RuleDialog.
 */
package app.dispatch2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TopAppBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults as TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation as PasswordTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ui.ContentLambda as ButtonContentLambda
import app.driver.LoginErrorType
import app.driver.StartupViewModel as LoginViewModel
import app.graphics.Colors
import app.login.FocusAction
import app.login.LoginInputChange
import app.login.LoginLabels
import app.login.LoginLambdas
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.lazy.CapturingLambda
import app.rules.RulesData as Rule
import app.rules.UnitLambda.Companion as RulesCallbacks
import app.rules.RulesScreen
import app.rules.ButtonLabels
import app.rules.BooleanLambda as RulesToggle

/**
 * The bodies of this merged class that the app shows so far: 5, the login form, 10, a rule's
 * dialog, and 11, the rules list. The others wait in src/pending.
 */
class ComposeLambda(
    /** First captured value. */
    val captured: Any?,
    /** Selects the body that [invoke] runs. */
    val caseIndex: Int,
    /** Second captured value. */
    val capturedExtra: Any?,
) : @Composable () -> Unit {
    /**
     * Runs one body per call, and any caseIndex other than 5, 10 or 11 emits nothing. Each body
     * casts captured and capturedExtra to the types it needs, so passing the wrong types throws
     * ClassCastException during composition.
     */
    @Composable
    override fun invoke() {
        val rectangleShape = RectangleShape
        val modifierCompanion = Modifier
        val captured = this.captured
        val capturedExtra = this.capturedExtra
        when (caseIndex) {
            5 -> {
                    val startArrangement = Arrangement.Start
                    val spacing = 30f
                    val spaced = Arrangement.spacedBy(spacing.dp)
                    val alignStart = Alignment.Start
                    // Outer column of the login screen. Its 30 dp gap separates the header from
                    // the form row.
                    Column(modifierCompanion, spaced, alignStart) {
                    val fillMaxWidth = modifierCompanion.fillMaxWidth()
                    // The header is full width and takes one part of the height in four; the form
                    // row below takes the other three.
                    val headerModifier = fillMaxWidth.weight(1.0f)
                    val localColors = MaterialTheme.colorScheme
                    val headerBackground = headerModifier.background(
                        localColors.surface, rectangleShape)
                    val centerVertically = Alignment.CenterVertically
                    val rowArrangement = Arrangement.Start
                    val primaryColor = Colors.primary
                    Row(headerBackground, rowArrangement, centerVertically) {
                    Spacer(modifierCompanion.weight(1.0f))
                    // With a weight-1 spacer on each side, the title column's weight of 2 gives it
                    // half the row width, centred. For a 400 dp row that is 100 + 200 + 100.
                    val titleModifier = modifierCompanion.weight(2.0f)
                    Column(titleModifier, Arrangement.Top, alignStart) {
                    val titleSize = 50.sp
                    Text("Trackway Logs", color = primaryColor, fontSize = titleSize, fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifierCompanion.weight(1.0f))
                    // Closes the header row.
                    }
                    // The form row takes three parts of the height. Inside it, weights of 1,
                    // 3 and 1 give the form three fifths of the width.
                    val formRowModifier = modifierCompanion.weight(3.0f)
                    Row(formRowModifier, rowArrangement, Alignment.Top) {
                    Spacer(modifierCompanion.weight(1.0f))
                    val formModifier = modifierCompanion.weight(3.0f)
                    val formSpaced = Arrangement.spacedBy(spacing.dp)
                    Column(formModifier, formSpaced, alignStart) {
                    // Case 5 requires captured to be the login view model and capturedExtra to be
                    // a FocusManager.
                    val viewModel = captured as LoginViewModel
                    val username = viewModel.username.value as String
                    val textFieldDefaults = TextFieldDefaults
                    // The unfocused username border uses Colors.highlight while the text is empty
                    // or only whitespace, and Colors.secondary once it has a visible character.
                    val usernameBorder = if ((viewModel.username.value as String).isBlank()) Colors.highlight else Colors.secondary
                    val textColor = Colors.textPrimary
                    val usernameColors = TextFieldDefaults.colors(focusedBorderColor = primaryColor, unfocusedBorderColor = usernameBorder, focusedTextColor = textColor, unfocusedTextColor = textColor)
                    val usernameOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
                    val focusManager = capturedExtra as FocusManager
                    // The keyboard's Next action here and the password field's Done action both
                    // hand the same FocusManager to FocusAction, told apart only by the second
                    // argument.
                    val usernameActions = KeyboardActions(onNext = FocusAction(focusManager, 0))
                    val status = viewModel.status
                    val statusValue = status.value
                    val loading = LoginErrorType.Loading
                    // Both inputs and the login button are disabled while status holds
                    // LoginErrorType.Loading. Each reads status.value itself, so all three follow
                    // the same state in a recomposition.
                    val usernameEnabled = statusValue != loading
                    // remember keyed on the view model keeps one change handler across
                    // recompositions and builds a new one only when a different view model is
                    // passed.
                    val onUsernameChange = remember(viewModel) {
                        LoginInputChange(viewModel, 0)
                    }
                    // The handler is called through an unchecked Function1 cast. Each edit hands
                    // it the new text, and the field shows whatever viewModel.username holds on
                    // the next recomposition.
                    val usernameCallback = onUsernameChange as Function1<Any?, Any?>
                    OutlinedTextField(username, { usernameCallback(it) }, fillMaxWidth, usernameEnabled, false, label = LoginLabels.usernameLabel,
                        keyboardOptions = usernameOptions, keyboardActions = usernameActions,
                        colors = usernameColors)
                    val password = viewModel.password
                    val passwordValue = password.value as String
                    val passwordColors = TextFieldDefaults.colors(focusedBorderColor = primaryColor, unfocusedBorderColor =
                        if ((password.value as CharSequence).length > 0) Colors.highlight else Colors.secondary, focusedTextColor = textColor, unfocusedTextColor = textColor)
                    // Masks the characters on screen only; the value passed to the field and kept
                    // in the view model is the plain text.
                    val transformation = PasswordTransformation()
                    val passwordOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done)
                    val passwordActions = KeyboardActions(onDone = FocusAction(focusManager, 1))
                    val passwordEnabled = status.value != loading
                    val onPasswordChange = remember(viewModel) {
                        LoginInputChange(viewModel, 1)
                    }
                    val passwordCallback = onPasswordChange as Function1<Any?, Any?>
                    OutlinedTextField(passwordValue, { passwordCallback(it) }, fillMaxWidth, passwordEnabled, false, label = LoginLabels.passwordLabel,
                        visualTransformation = transformation, keyboardOptions = passwordOptions,
                        keyboardActions = passwordActions, colors = passwordColors)
                    val contentPadding = ButtonDefaults.ContentPadding
                    val buttonColors = ButtonDefaults.buttonColors(localColors.primary)
                    val loginEnabled = status.value != loading
                    // Same remember rule as the field handlers: the login callback is built once
                    // per view model.
                    val onLogin = remember(viewModel) {
                        DispatchLambda(23, viewModel)
                    }
                    val loginCallback = onLogin as Function0<Any?>
                    // The button's label comes from ButtonContentLambda(5, viewModel), invoked
                    // with the button's RowScope as receiver.
                    Button({ loginCallback() }, fillMaxWidth, loginEnabled, colors = buttonColors,
                        content = { ButtonContentLambda(5, viewModel)(this) })
                    // The error line appears only while hasError is true, placed between the login
                    // button and the forgotten-password link.
                    if (viewModel.hasError.value as Boolean) {
                        LocalConfiguration.current
                        Text(LocalContext.current.resources.getString(2131820650), color = Colors.secondary,
                            textAlign = TextAlign.Start,
                            style = TextStyle(fontSize = 18.sp))
                    }
                    // The text is a plain AnnotatedString with no spans, so a tap anywhere on it
                    // goes to onForgotPassword.
                    ClickableText(AnnotatedString("Forgot password?"),
                        style = TextStyle(Colors.link, 20.sp), onClick = LoginLambdas.onForgotPassword)
                    }
                    Spacer(modifierCompanion.weight(1.0f))
                    }
                    }
                Unit
            }
            10 -> {
                    // Case 10 requires captured to be a Rule and capturedExtra to be the dialog's
                    // MutableState<Boolean>. The whole dialog sits on a Colors.primary background.
                    val background = modifierCompanion.background(Colors.primary, rectangleShape)
                    Column(background, Arrangement.Top, Alignment.Start) {
                    val rule = captured as Rule
                    // The app bar shows the rule's title above the option list.
                    TopAppBar({ Text(rule.title) })
                    val spacing = 5f
                    val spaced = Arrangement.spacedBy(spacing.dp)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // Content is inset 16 dp at the start and scrolls vertically, so a long option
                    // list and the buttons below it stay reachable.
                    val contentModifier = modifierCompanion.padding(start = 16.dp).verticalScroll(rememberScrollState())
                    Column(contentModifier, spaced, centerHorizontally) {
                    RulesScreen.SelectableOptions(rule.options)
                    Spacer(modifierCompanion.height(25.dp))
                    val buttonArrangement = Arrangement.End
                    // Arrangement.End pushes Cancel and OK to the end of the row, and each button
                    // takes the 5 dp spacing value as its padding.
                    Row(modifierCompanion, buttonArrangement, Alignment.Top) {
                    val dialogState = capturedExtra as MutableState<Boolean>
                    // Cancel and confirm each remember their own callback, keyed on the dialog
                    // state; as nothing is saved, both close the dialog.
                    val onCancel = remember(dialogState) { { dialogState.value = false } }
                    val cancelCallback = onCancel as Function0<Any?>
                    // Both buttons only set the dialog flag to false; neither reads or changes the
                    // rule or its options.
                    Button({ cancelCallback() }, modifierCompanion.padding(spacing.dp), content = { ButtonLabels.CANCEL_BUTTON(this) })
                    val onConfirm = remember(dialogState) { { dialogState.value = false } }
                    val confirmCallback = onConfirm as Function0<Any?>
                    Button({ confirmCallback() }, modifierCompanion.padding(spacing.dp), content = { ButtonLabels.OK_BUTTON(this) })
                    // The three braces close, in order, the button row, the scrolling content
                    // column and the outer column.
                    }
                    }
                    }
                Unit
            }
            11 -> {
                    // Case 11 requires captured to be the dialog flag and capturedExtra the
                    // selected-rule state, both as MutableState.
                    Box(modifierCompanion, Alignment.TopStart) {
                    val topArrangement = Arrangement.Top
                    val alignStart = Alignment.Start
                    Column(modifierCompanion, topArrangement, alignStart) {
                    // The usRuleGroups cards come first, each followed by a divider.
                    val iterator = RulesScreen.usRuleGroups.iterator()
                    var dialogVisible: MutableState<*>
                    var selectedRule: State<*>
                    // Both states are assigned inside the loop before the break test. Kotlin
                    // therefore treats them as set after the loop, even when usRuleGroups is empty
                    // and the body runs once just to break.
                    while (true) {
                        val hasNext = iterator.hasNext()
                        dialogVisible = captured as MutableState<*>
                        selectedRule = capturedExtra as MutableState<*>
                        if (!hasNext) {
                            break
                        }
                        val rule = iterator.next() as Rule
                        // Each card gets its own CapturingLambda holding the selected-rule state,
                        // that card's rule and the dialog flag.
                        RulesScreen.RuleCard(rule, CapturingLambda(selectedRule, rule, dialogVisible, 9))
                        HorizontalDivider()
                    }
                    val centerVertically = Alignment.CenterVertically
                    val fillMaxWidth = modifierCompanion.fillMaxWidth()
                    // Two weight-1 cells split the row in half: the label on the left and, on the
                    // right, a switch fixed off and disabled.
                    Row(fillMaxWidth, Arrangement.Start, centerVertically) {
                    val labelModifier = modifierCompanion.weight(1.0f)
                    val cellArrangement = Arrangement.Top
                    Column(labelModifier, cellArrangement, alignStart) {
                    val labelColor = Colors.textPrimary
                    val semiBold = FontWeight.SemiBold
                    Text("16-Hour Short-Haul Exception", modifierCompanion.padding(10.dp), labelColor, fontWeight = semiBold)
                    }
                    val switchModifier = modifierCompanion.weight(1.0f)
                    Column(switchModifier, cellArrangement, alignStart) {
                    Switch(false, RulesToggle, enabled = false)
                    }
                    }
                    HorizontalDivider()
                    // The second group of cards all share RulesCallbacks.NOOP_FIRST and are given
                    // neither the dialog flag nor the selected-rule state.
                    val exceptionIterator = RulesScreen.permissionRuleGroups.iterator()
                    while (exceptionIterator.hasNext()) {
                        RulesScreen.RuleCard(exceptionIterator.next() as Rule, RulesCallbacks.NOOP_FIRST)
                        HorizontalDivider()
                    }
                    // Save is full width with 5 dp padding, reusing the fillMaxWidth modifier made
                    // for the switch row.
                    Button(RulesCallbacks.NOOP_SECOND,
                        fillMaxWidth.padding(5.dp),
                        content = { ButtonLabels.SAVE_BUTTON(this) })
                    // Composed after every card and the Save button. Whenever the flag is true,
                    // selectedRule.value must hold a Rule, because the cast throws on null or any
                    // other type.
                    if (dialogVisible.value as Boolean) {
                        RulesScreen.RuleDialog(dialogVisible as MutableState<Boolean>, selectedRule.value as Rule)
                    }
                    }
                    }
                Unit
            }
        }
    }
}
