/*
 * Parks the calling coroutine in pending unless stopped; once resumed, it in turn resumes the
 * continuation it displaced.
 */
package app.dispatch2

import app.ui.ModifierElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ResumeGate : ModifierElement {
    var pending: Continuation<Unit>? = null
    var stopped = false

    suspend fun runSuspend() {
        if (stopped) return
        val old = pending
        suspendCoroutine { pending = it }
        old?.resume(Unit)
    }

}
