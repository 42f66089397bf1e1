package app.suspend.states;

import http.HttpKey;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable frame for StateMachine.stepD that saves the service, an HttpKey and the label.
 * invokeSuspend stores the result and calls stepD with null and this frame.
 */
public final class StepDContinuation extends ContinuationImpl {
    public StateMachine service;
    public HttpKey key;
    public Object result;
    /**
     * Resume point for stepD. On resume the sign bit is set, for example 3 becomes -2147483645.
     */
    public int label;
    public final StateMachine host;

    public StepDContinuation(StateMachine host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed so the state machine reuses it
        this.label |= Integer.MIN_VALUE;
        return host.stepD(null, this);
    }
}
