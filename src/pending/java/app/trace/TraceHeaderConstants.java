/*
 * Defines a single named Encoding whose allowed characters are one fixed contiguous character
 * range, listed in order.
 */
package app.trace;

import app.codec.Encoding;
import app.util.lists.ListUtils;

import kotlin.ranges.CharRange;

public abstract class TraceHeaderConstants {
    // Characters 32 through 127 are allowed
    public static final Encoding traceHeader = new Encoding("trace header", ListUtils.toList(new CharRange((char) 32, (char) 127)));
}
