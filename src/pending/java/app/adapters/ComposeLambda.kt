/*
 * Stores five untyped captured arguments with two flag words and, when Compose calls it with a
 * Composer, casts those arguments to the parameter types of one composable picked by caseIndex and
 * calls it. The same argument slots mean different things per case, so whoever builds an instance
 * must pass values matching that case's order.
 */
package app.adapters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.driver.MainScreenState
import compose.StateValue
import compose.ValueHolder
import effects.LifecycleEffect
import icons.AppIcon
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import modifiers.ScreenModifier
import navigation.NavigationHost
import screens.ScreenComposer
import ui.ContentModifier

/** Restart lambda that re-invokes the composable selected by [caseIndex] with its captured arguments. */
class ComposeLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val changedFlags: Int,
    val extraFlags: Int,
    val caseIndex: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (caseIndex) {
            0 -> {
                // ORing in 0b1 sets the lowest changed bit, which Compose treats as forcing the
                // call instead of letting it skip, and updateChangedFlags then adjusts the flags
                // for this restart.
                val changedFlags1 = updateChangedFlags(changedFlags or 0b1)
                // Case 0 expects two callbacks, two strings and a suspend block shaped as
                // Function2 of CoroutineScope and Continuation; a wrong type fails with a
                // ClassCastException here.
                LifecycleEffect(
                    firstArg as (() -> Unit),
                    secondArg as (() -> Unit),
                    thirdArg as String,
                    fourthArg as String,
                    fifthArg as (Function2<CoroutineScope, Continuation<Unit>, Any?>),
                    p1,
                    changedFlags1,
                    extraFlags
                )
            }
            1 -> {
                val changedFlags1 = updateChangedFlags(changedFlags or 0b1)
                // Case 1 expects a navigation host, a state value, two modifiers and a
                // three-argument content lambda.
                ScreenComposer.Compose(
                    firstArg as NavigationHost,
                    secondArg as StateValue,
                    thirdArg as ScreenModifier,
                    fourthArg as ContentModifier,
                    fifthArg as (Function3<Any?, Composer, Int, Unit>),
                    p1,
                    changedFlags1,
                    extraFlags
                )
            }
            else -> {
                val changedFlags1 = updateChangedFlags(changedFlags or 0b1)
                // Reached for every caseIndex other than 0 and 1, for example 2 or -1; expects
                // three callbacks, a value holder and the main screen state.
                AppIcon(
                    firstArg as (() -> Unit),
                    secondArg as (() -> Unit),
                    thirdArg as (() -> Unit),
                    fourthArg as ValueHolder,
                    fifthArg as MainScreenState,
                    p1,
                    changedFlags1,
                    extraFlags
                )
            }
        }
    }
}
