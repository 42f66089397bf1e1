/*
 * Holds the suspended state of ResponseHandler.receive: the result, a resume label and the
 * handler. invokeSuspend stores the result, sets the sign bit of label and calls receive again
 * with null and itself.
 */
package app.http.response;

import continuation.Continuation;

import suspending.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {
    public Object result;
    public final ResponseHandler owner;
    public int label;

    public ReceiveContinuation(ResponseHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.receive(null, this);
    }
}
