/*
 * BaseException for parse failures, built from a message, a cause, or both.
 */
package app.json;

import app.base.BaseException;

public final class ParseFailureException extends BaseException {
    public ParseFailureException(Exception exc) {
        super(exc);
    }

    public ParseFailureException(String str) {
        super(str);
    }

    public ParseFailureException(String str, Throwable th) {
        super(str, th);
    }
}
