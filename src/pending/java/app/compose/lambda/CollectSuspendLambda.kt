/*
 * Runs tap detection on a pointer input scope. Each tap is handled by a SwitchFunction1 in case 1,
 * which maps the tap position through the text layout held in upstream and passes the resulting
 * offset to callback. create stores the scope in state, and invokeSuspend reads it only at step 0,
 * so the lambda must be created through create or invoke before its first resume.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose.lambda

import coroutines.SuspendLambdaBase
import gestures.PointerAwaits
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import pointer.PointerInputHandlerScope
import results.ResultChecks
import runtime.MutableValue

class CollectSuspendLambda(
    val upstream: MutableValue,
    val callback: Function1<Any?, Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    var step = 0
    /**
     * Holds the PointerInputHandlerScope given to create; it is cast back to that type at step 0.
     */
    var state: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): CollectSuspendLambda {
        return CollectSuspendLambda(this.upstream, this.callback, completion as Continuation<Any?>).also {
            it.state = value
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return create(p1 as PointerInputHandlerScope, p2 as Continuation<*>).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.step) {
            0 -> {
                ResultChecks.throwOnFailure(o)
                val coroutineScope = this.state as PointerInputHandlerScope
                val flowCollector = SwitchFunction1(this.upstream, this.callback, 1)
                // step becomes 1 before detectTaps runs. If detection suspends, the later resume
                // lands in case 1 and finishes with Unit.
                this.step = 1
                val invoke = PointerAwaits.detectTaps(coroutineScope, flowCollector, this)
                if (invoke === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(o)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}
