/*
 * Keeps the suspended state of Pipeline.takeAll: a Pipeline, an Iterator and two TakeStage slots
 * in L$0 to L$3, with the resume outcome in result and the step in label.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.Pipeline;

import java.util.Iterator;

public final class FlowContinuationK extends ContinuationImpl {
    public Pipeline L$0;
    public TakeStage L$1;
    public Iterator L$2;
    public TakeStage L$3;
    public Object result;
    public int label;
    public final Pipeline this$0;

    public FlowContinuationK(Pipeline pipeline, Continuation continuation) {
        super(continuation);
        this.this$0 = pipeline;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Object takeAll;
        this.result = obj;
        int i = this.label;
        // flag the call as a resumption
        this.label = i | Integer.MIN_VALUE;
        // Re-enters takeAll with this object; unlike the process and pull continuations, the
        // answer is returned without Boxed wrapping.
        takeAll = this.this$0.takeAll(null, this);
        return takeAll;
    }
}
