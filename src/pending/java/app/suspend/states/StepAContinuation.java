/*
 * Saves the state of StateMachine.stepA across a suspension. On resume it stores the result, marks
 * label, and calls stepA again with itself.
 */
package app.suspend.states;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {
    public StateMachine service;
    public Object result;
    /**
     * The low bits hold the resume point. The sign bit is added on resume, so 1 becomes
     * -2147483647.
     */
    public int label;
    public final StateMachine host;

    public StepAContinuation(StateMachine host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed so the state machine reuses it
        this.label |= Integer.MIN_VALUE;
        return host.stepA(this);
    }
}
