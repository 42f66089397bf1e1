package app.dispatch

import androidx.compose.runtime.MutableState
import app.eld.shipping.DotInspectionEffect
import app.eld.shipping.InspectionViewModel
import app.logging2.AppLog
import eld.model.NotificationChannel as InspectionType
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

/**
 * The bodies of this merged class that the app runs so far: 5, SEND on the Send Logs screen. The
 * others wait in src/pending.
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
            5 -> {
                val state = (third as MutableState<*>).value as InspectionType
                val model = first as InspectionViewModel
                val code = second as String
                AppLog.d("onInspectionCode: " + code + ", " + state)
                val coroutineScope = model.scope
                val block = DotInspectionEffect(model, code, state)
                coroutineScope.launch { block.run() }
                return Unit
            }
        }
        return Unit
    }
}
