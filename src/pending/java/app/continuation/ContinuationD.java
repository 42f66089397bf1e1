/*
 * Keeps the suspended state of the static ObjectEquality.compare: two saved objects in L$0 and
 * L$1, the resume outcome in result, and the step in label.
 */
package app.continuation;

import app.cognito.serialization.ObjectEquality;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationD extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;

    public ContinuationD(Continuation continuation) {
        super(continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Object compare;
        this.result = obj;
        int i = this.label;
        // flag the call as a resumption
        this.label = i | Integer.MIN_VALUE;
        // Resumes compare with this object and returns its answer unchanged.
        compare = ObjectEquality.compare(null, null, this);
        return compare;
    }
}
