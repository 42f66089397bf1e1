package app.suspend.states;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable frame for StateMachine.stepC that keeps the service, a byte array and the resume
 * label. On resume it re-enters stepC with null and itself.
 */
public final class StepCContinuation extends ContinuationImpl {
    public StateMachine service;
    public byte[] data;
    public Object result;
    /**
     * Resume point for stepC. On resume the sign bit is set, so 0 becomes Integer.MIN_VALUE.
     */
    public int label;
    public final StateMachine host;

    public StepCContinuation(StateMachine host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed so the state machine reuses it
        this.label |= Integer.MIN_VALUE;
        return host.stepC(null, this);
    }
}
