package app.emaillogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q3.G_2;

/**
 * Two-argument coroutine body that calls action once and completes with Unit. It never returns
 * COROUTINE_SUSPENDED.
 */
public final class SuspendingInvokeAction extends z7.i_2 implements Function2 {
    public final Function0 action;

    public SuspendingInvokeAction(Function0 action, x7.d_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final x7.d_2 create(Object value, x7.d_2 continuation) {
        return new SuspendingInvokeAction(action, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SuspendingInvokeAction) create(value, (x7.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y7.a_2 sentinel = y7.a_2.COROUTINE_SUSPENDED;
        G_2.P(result);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
