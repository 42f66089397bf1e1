/*
 * Wraps a plain Function0 as a Kotlin suspend lambda of arity two that runs the action once and
 * yields Unit. invoke goes through create and then invokeSuspend, so each call runs on its own
 * instance.
 */
package app.emaillogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendingInvokeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public SuspendingInvokeAction(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Carries over only the action and ignores value, so each copy differs from the original
        // only in its continuation.
        return new SuspendingInvokeAction(action, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds that fresh copy and runs its body at once, with Unit as the prior result.
        return ((SuspendingInvokeAction) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure, so the action never runs after a failed
        // resume.
        ResultKt.throwOnFailure(result);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
