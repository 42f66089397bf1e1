/*
 * Carries the saved state of a suspended PatternDecoder.decode call: its result, a resume label
 * and a CharsetDecoder. On resumption it stores the result, sets the sign bit of label and calls
 * decode again with itself.
 */
package app.http.response;

import app.pattern.PatternDecoder;

import java.nio.charset.CharsetDecoder;

import continuation.Continuation;

import suspending.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CharsetDecoder decoder;

    public DecodeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PatternDecoder.decode(null, null, this);
    }
}
