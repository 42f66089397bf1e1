/*
 * A text sink that also takes validator functions with a fallback and named handlers, and exposes
 * a clock path builder.
 */
package eld.codec;

import builder.PathBuilder;
import kotlin.jvm.functions.Function1;

public interface ClockSink extends TextSink {
    void addValidators(Function1[] validators, Function1 fallback);

    void registerHandler(String name, Function1 handler);

    PathBuilder getClock();

    ClockSink withClock();
}
