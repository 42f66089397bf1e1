/*
 * Coroutine body that, when run, sets the given screen state to Screen.Main if the flag given at
 * construction is true, and otherwise leaves it unchanged. It finishes with Unit without
 * suspending.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetMainScreenSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;
    public final MutableState screenState;

    /**
     * The dispatcher argument is the state holder that a run writes to.
     */
    public SetMainScreenSuspend(boolean z, MutableState dispatcher, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.screenState = dispatcher;
    }

    @Override
    public final Continuation create(Object dispatcher, Continuation<?> continuation) {
        // Each run gets a fresh instance with the same flag and state, and the scope argument is
        // dropped.
        return new SetMainScreenSuspend(this.enabled, this.screenState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetMainScreenSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the state is touched.
        ResultKt.throwOnFailure(result);
        if (this.enabled) {
            this.screenState.setValue(Screen.Main);
        }
        return Unit.INSTANCE;
    }
}
