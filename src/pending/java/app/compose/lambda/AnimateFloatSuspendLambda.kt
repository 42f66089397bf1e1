/*
 * Runs a two-phase animation as a suspend lambda. It first snaps the animated value to 1.0, then
 * animates it back to 0.0 with fadeOutSpec. invoke builds a fresh instance tied to the caller's
 * continuation and starts it, and step records which suspension point the next resumption returns
 * to.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose.lambda

import coroutines.SuspendLambdaBase
import jobs.TaskScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import motion.AnimatedValue
import results.ResultChecks

class AnimateFloatSuspendLambda(
    val animatable: AnimatedValue,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume position: 0 means not started, 1 means after snapTo, 2 means after the animation. Any
     * other value makes invokeSuspend throw IllegalStateException.
     */
    var step = 0

    override fun create(value: Any?, completion: Continuation<*>): AnimateFloatSuspendLambda {
        return AnimateFloatSuspendLambda(this.animatable, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return create(p1 as TaskScope, p2 as Continuation<*>).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (this.step) {
            0 -> {
                ResultChecks.throwOnFailure(o)
                this.step = 1
                // step is set to 1 before the call. If snapTo suspends, the resumption enters case
                // 1 and then falls through to start the animation.
                if (this.animatable.snapTo(1.0f, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(o)
            }
            2 -> {
                ResultChecks.throwOnFailure(o)
                return Unit
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Set before animateToDefault so that a suspended animation resumes in case 2 and simply
        // returns Unit.
        this.step = 2
        if (AnimatedValue.animateToDefault(this.animatable, 0.0f, fadeOutSpec, null, this, 12) === coroutineSuspended) {
            return coroutineSuspended
        }
        return Unit
    }
}
