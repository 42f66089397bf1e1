/*
 * Keeps the suspended state of Transformer.transform: a Collector in L$0, the resume outcome in
 * result, and the current step in label.
 */
package app.continuation;

import core.Transformer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import pipeline.Collector;

public final class ContinuationB extends ContinuationImpl {
    public Collector L$0;
    public Object result;
    public int label;
    public final Transformer this$0;

    public ContinuationB(Transformer transformer, Continuation continuation) {
        super(continuation);
        this.this$0 = transformer;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Object transform;
        this.result = obj;
        int i = this.label;
        // flag the call as a resumption
        this.label = i | Integer.MIN_VALUE;
        // Re-enters transform through this same object and passes back its answer or suspension
        // marker unchanged.
        transform = this.this$0.transform(null, null, this);
        return transform;
    }
}
