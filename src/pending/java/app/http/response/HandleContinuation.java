/*
 * Holds the suspended state of ResponseHandler.handle: the last result, a resume label and the
 * owning handler. invokeSuspend stores the result, sets the sign bit of label and calls handle on
 * the owner again.
 */
package app.http.response;

import continuation.Continuation;

import suspending.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public Object result;
    public final ResponseHandler owner;
    public int label;

    public HandleContinuation(ResponseHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws Throwable {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(this);
    }
}
