/*
 * Holds the resume state for a suspended AnimationKt.traceRequest call: invokeSuspend saves the
 * delivered result, sets the top bit of label, and calls traceRequest again with null arguments
 * and this frame.
 */
package app.model;

import telemetry.Tracer;
import app.core.AnimationKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl  {
    public Tracer tracer;
    public Object result;
    public int label;


    public ResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return AnimationKt.traceRequest(null, null, null, this);
    }
}
