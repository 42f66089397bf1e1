/*
 * Adapts two composable calls to one two-argument function: invoke casts its first argument to
 * p_2, ignores the second and returns Unit. Mode 0 passes the stored text to
 * ManagerConnection.statusText, and mode 1 passes the stored callback to DialogQuery.render.
 */
package app.connect

import P.p_2
import app.dialog.DialogQuery
import app.manager.ManagerConnection
import kotlin.jvm.internal.Lambda

internal class ComposableWrapperLambda private constructor(
    val mode: Int,
    val content: Any,
    val flag: Boolean,
    val changed: Int,
    val extraFlags: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Each public constructor fixes the mode, 0 for text and 1 for a callback, so the else branch
     * below is only reached by mode 1.
     */
    constructor(changed: Int, extraFlags: Int, text: String, flag: Boolean) :
        this(0, text, flag, changed, extraFlags)

    constructor(flag: Boolean, onDismiss: Function0<*>, changed: Int, extraFlags: Int) :
        this(1, onDismiss, flag, changed, extraFlags)

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as p_2
        when (mode) {
            0 -> {
                // Both branches set the lowest bit of changed, e.g. 4 becomes 5; only mode 0 then
                // passes it through P.q.U.
                val transientFlags = P.q.U(changed or 1)
                ManagerConnection.statusText(content as String, flag, composer, transientFlags, extraFlags)
            }
            else -> {
                val transientFlags = changed or 1
                DialogQuery.render(flag, content as Function0<Unit>, composer, transientFlags, extraFlags)
            }
        }
        return Unit
    }
}
