/*
 * Keeps the suspended state of Pipeline.pull: two Pipeline references, an Iterator and a PullStage
 * in L$0 to L$3, plus the resume outcome in result and the step in label.
 */
package app.pipeline;

import boxing.Boxed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.Pipeline;

import java.util.Iterator;

public final class FlowContinuationH extends ContinuationImpl {
    public Pipeline L$0;
    public Pipeline L$1;
    public Iterator L$2;
    public PullStage L$3;
    public Object result;
    public int label;
    public final Pipeline this$0;

    public FlowContinuationH(Pipeline pipeline, Continuation continuation) {
        super(continuation);
        this.this$0 = pipeline;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Object pull;
        this.result = obj;
        int i = this.label;
        // flag the call as a resumption
        this.label = i | Integer.MIN_VALUE;
        pull = this.this$0.pull(null, this);
        // The suspended marker passes through untouched so the caller suspends too; any finished
        // value comes back wrapped in Boxed.
        return pull == CoroutineSingletons.COROUTINE_SUSPENDED ? 
            pull : new Boxed(pull);
    }
}
