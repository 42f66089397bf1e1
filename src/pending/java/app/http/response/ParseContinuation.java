/*
 * Keeps the state of a suspended ResponseHandler.parse call: the result, a resume label, two
 * untyped slots named first and second, and the handler. Resuming stores the result, sets the sign
 * bit of label and calls parse again with null and itself.
 */
package app.http.response;

import continuation.Continuation;

import suspending.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object second;
    public Object first;
    public final ResponseHandler owner;

    public ParseContinuation(ResponseHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.parse(null, this);
    }
}
