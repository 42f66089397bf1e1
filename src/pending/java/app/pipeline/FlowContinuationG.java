/*
 * Keeps the suspended state of Pipeline.process across suspensions: two Pipeline references, an
 * Iterator and a ProcessStage in L$0 to L$3, plus the resume outcome in result and the step in
 * label.
 */
package app.pipeline;

import boxing.Boxed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.Pipeline;

import java.util.Iterator;

public final class FlowContinuationG extends ContinuationImpl {
    public Pipeline L$0;
    public Pipeline L$1;
    public Iterator L$2;
    public ProcessStage L$3;
    public Object result;
    public int label;
    public final Pipeline this$0;

    public FlowContinuationG(Pipeline pipeline, Continuation continuation) {
        super(continuation);
        this.this$0 = pipeline;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Object process;
        this.result = obj;
        int i = this.label;
        // flag the call as a resumption
        this.label = i | Integer.MIN_VALUE;
        process = this.this$0.process(null, null, null, this);
        // The suspended marker must pass through as is so that the caller also suspends; any
        // finished value is wrapped in Boxed instead.
        return process == CoroutineSingletons.COROUTINE_SUSPENDED ? 
            process : new Boxed(process);
    }
}
