/*
 * Coroutine body that, when run, calls the stored action once if the flag given at construction is
 * true. It then finishes with Unit and never suspends.
 */
package app.navigation;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InvokeIfEnabledSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0<Unit> action;
    public final boolean enabled;

    public InvokeIfEnabledSuspend(boolean z, Function0<Unit> function0, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance with the same flag and action, and the scope argument is
        // not kept.
        return new InvokeIfEnabledSuspend(this.enabled, this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeIfEnabledSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the action can run.
        ResultKt.throwOnFailure(obj);
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
