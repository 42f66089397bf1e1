package app.suspend.states;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable frame for StateMachine.stepB that keeps the service, an input value and the resume
 * label. invokeSuspend records the result and calls stepB with this frame.
 */
public final class StepBContinuation extends ContinuationImpl {
    public StateMachine service;
    public Object input;
    public Object result;
    /**
     * Resume point for stepB. OR-ing in Integer.MIN_VALUE sets the sign bit, for example 2 becomes
     * -2147483646.
     */
    public int label;
    public final StateMachine host;

    public StepBContinuation(StateMachine host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed so the state machine reuses it
        this.label |= Integer.MIN_VALUE;
        return host.stepB(this);
    }
}
