package app.suspend.states;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Minimal resumable frame for StateMachine.stepE that keeps only a result and a label. Resuming
 * stores the result and calls stepE with null and itself.
 */
public final class StepEContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Resume point for stepE. On resume the sign bit is set, so 1 becomes -2147483647.
     */
    public int label;
    public final StateMachine host;

    public StepEContinuation(StateMachine host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed so the state machine reuses it
        this.label |= Integer.MIN_VALUE;
        return host.stepE(null, this);
    }
}
