/*
 * Tracks one pointer gesture for a DragObserver. It waits for the first down and calls
 * owner.onStart, then keeps awaiting Main-pass pointer events while that pointer stays pressed,
 * and finally calls owner.onStop. The scope comes from create via source, and source and lastState
 * carry the scope and the down change across suspensions. step selects the re-entry point: 1 after
 * the first down, 2 after any later event.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose.lambda

import coroutines.RestrictedSuspendLambdaBase
import gestures.PointerAwaits
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import pointer.EventPass
import pointer.PointerChange
import pointer.PointerEventAwaitScope
import pointer.PointerEventData
import pointer.PointerIds
import results.ResultChecks

class MainDispatchSuspendLambda(
    val owner: DragObserver,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * 0 means fresh, 1 means awaiting the first down, 2 means awaiting a pointer event. Any other
     * value throws IllegalStateException.
     */
    var step = 0
    var source: Any? = null
    /**
     * The change from the first down; its id picks out the tracked pointer in every later event.
     */
    var lastState: PointerChange? = null

    override fun create(value: Any?, completion: Continuation<*>): MainDispatchSuspendLambda {
        return MainDispatchSuspendLambda(this.owner, completion as Continuation<Any?>).also {
            it.source = value
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return create(p1 as PointerEventAwaitScope, p2 as Continuation<*>).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        val coroutineSuspended = COROUTINE_SUSPENDED
        val scope: PointerEventAwaitScope
        val windowState: PointerChange
        when (this.step) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                scope = this.source as PointerEventAwaitScope
                this.source = scope
                this.step = 1
                // step is already 1 here, so if the wait suspends, the delivered down change is
                // handled by case 1, which repeats the rest of this branch.
                result = PointerAwaits.awaitFirstDownDefault(scope, null, this, 2)
                if (result === coroutineSuspended) {
                    return coroutineSuspended
                }
                windowState = result as PointerChange
                this.owner.onStart()
                this.source = scope
                this.lastState = windowState
                this.step = 2
                result = scope.awaitPointerEvent(EventPass.Main, this)
                if (result === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Same work as the second half of case 0, but with the down change arriving through
            // resume instead of a direct return.
            1 -> {
                scope = this.source as PointerEventAwaitScope
                ResultChecks.throwOnFailure(result)
                windowState = result as PointerChange
                this.owner.onStart()
                this.source = scope
                this.lastState = windowState
                this.step = 2
                result = scope.awaitPointerEvent(EventPass.Main, this)
                if (result === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Restores the scope and the tracked down change; result holds the event just
            // delivered, and the loop below examines it.
            2 -> {
                windowState = this.lastState!!
                scope = this.source as PointerEventAwaitScope
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }

        // Keep waiting while the pointer that started the gesture is still pressed.
        label@ while (true) {
            // Any change with the tracked id that is still pressed means another event must be
            // awaited. If no change matches, whether the pointer was released or is missing from
            // the event, the gesture ends. Example: the down had id 3; an event with id 3 pressed
            // keeps waiting, while an event with id 3 released reaches onStop.
            for (event in (result as PointerEventData).changes) {
                if (PointerIds.areEqual(event.id, windowState.id) && event.pressed) {
                    this.source = scope
                    this.lastState = windowState
                    this.step = 2
                    result = scope.awaitPointerEvent(EventPass.Main, this)
                    // An event returned without suspending is checked right away by restarting the
                    // loop.
                    if (result !== coroutineSuspended) {
                        continue@label
                    }
                    return coroutineSuspended
                }
            }
            // Reached only after an event in which the tracked pointer is not pressed.
            this.owner.onStop()
            return Unit
        }
    }
}
