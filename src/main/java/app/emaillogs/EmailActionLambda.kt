/*
 * A no-argument function object whose result depends on its index: 0, 1 and 2 return Unit, and any
 * other index returns a new mutable state holding EmailKind.EMAIL on each call.
 */
package app.emaillogs

import androidx.compose.runtime.mutableStateOf
import eld.model.NotificationChannel as EmailKind

class EmailActionLambda(
    private val switchIndex: Int
) : () -> Any {
    override fun invoke(): Any = when (switchIndex) {
        0 -> Unit
        1 -> Unit
        2 -> Unit
        else -> mutableStateOf(EmailKind.EMAIL)
    }

    companion object {
        val emptyAction = EmailActionLambda(0)
        val emptyCallback = EmailActionLambda(1)
        val emptyHandler = EmailActionLambda(2)
        val emailKindState = EmailActionLambda(3)
    }
}
