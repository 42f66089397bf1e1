package app.suspend.states;

import keys.KeyHandle;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import params.ParameterSet;

/**
 * Resumable frame for StateMachine.stepF that saves a KeyHandle, a ParameterSet, a timestamp and
 * the label. Resuming stores the result, sets the label's sign bit and calls stepF with null and
 * this frame.
 */
public final class StepFContinuation extends ContinuationImpl {
    public KeyHandle key;
    public ParameterSet parameters;
    public long timestamp;
    public Object result;
    /**
     * Resume point for stepF. OR-ing with Integer.MIN_VALUE turns 2 into -2147483646.
     */
    public int label;
    public final StateMachine host;

    public StepFContinuation(StateMachine host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed so the state machine reuses it
        this.label |= Integer.MIN_VALUE;
        return host.stepF(null, this);
    }
}
