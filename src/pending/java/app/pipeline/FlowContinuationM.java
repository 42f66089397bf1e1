/*
 * Keeps the suspended state of Pipeline.reduceAll: an Iterator and three Stage slots in L$0 to
 * L$3, with the resume outcome in result and the step in label.
 */
package app.pipeline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.Pipeline;

import java.util.Iterator;

public final class FlowContinuationM extends ContinuationImpl {
    public Stage L$0;
    public Iterator L$1;
    public Stage L$2;
    public Stage L$3;
    public Object result;
    public int label;
    public final Pipeline this$0;

    public FlowContinuationM(Pipeline pipeline, Continuation continuation) {
        super(continuation);
        this.this$0 = pipeline;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Object reduceAll;
        this.result = obj;
        int i = this.label;
        // flag the call as a resumption
        this.label = i | Integer.MIN_VALUE;
        // Re-enters reduceAll with this object; unlike the process and pull continuations, the
        // answer is returned without Boxed wrapping.
        reduceAll = 
                this.this$0.reduceAll(null, this);
        return reduceAll;
    }
}
