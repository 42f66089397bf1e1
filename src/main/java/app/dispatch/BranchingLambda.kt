/*
 * A zero-argument function object that runs the body chosen by kind, casting first, second and
 * third unchecked to what that body expects, so a kind paired with the wrong arguments fails with
 * a cast exception when invoked. A kind with no branch does nothing, and every path returns Unit.
 */
package app.dispatch

import androidx.compose.runtime.MutableState
import app.eld.shipping.DotInspectionEffect
import app.eld.shipping.InspectionViewModel
import app.logging2.AppLog
import app.result2.CertDay
import eld.model.NotificationChannel as InspectionType
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * The bodies of this merged class that compile so far: 5, SEND on the Send Logs screen; 3, a weight
 * toggle; 7, a text submit; 8, a certify-day callback. The others wait in src/pending.
 */
class BranchingLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            3 -> {
                val weight = first as MutableState<Float?>
                // A null weight fails the Number cast. At 2.0 or above, such as 3.0, all three
                // states reset to 1.0; below it, such as 1.0, only weight changes, to 3.0.
                if ((weight.value as Number).toFloat() >= 2.0f) {
                    weight.value = 1.0f
                    (second as MutableState<Float?>).value = 1.0f
                    (third as MutableState<Float?>).value = 1.0f
                } else {
                    weight.value = 3.0f
                }
                return Unit
            }
            5 -> {
                val state = (third as MutableState<*>).value as InspectionType
                val model = first as InspectionViewModel
                val code = second as String
                AppLog.d("onInspectionCode: " + code + ", " + state)
                val coroutineScope = model.scope
                val block = DotInspectionEffect(model, code, state)
                // launch returns at once, so invoke finishes before the effect has run.
                coroutineScope.launch { block.run() }
                return Unit
            }
            7 -> {
                val str = first as String
                // Empty text calls neither callback; otherwise second receives the text before
                // third receives an empty string.
                if (str.length > 0) {
                    (second as Function1<String, Any?>).invoke(str)
                    (third as Function1<String, Any?>).invoke("")
                }
                return Unit
            }
            8 -> {
                // A null day returns early, so neither callback runs.
                val day = (first as CertDay?) ?: return Unit
                (second as Function1<Any?, Any?>).invoke(day.date)
                (third as Function0<Any?>).invoke()
                return Unit
            }
        }
        return Unit
    }
}
