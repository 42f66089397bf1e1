/*
 * Creates four distinct NoopTelemetry instances at class load, one for each named constant;
 * TelemetryHolder and ContextHolder read NOOP and ROOT, so those two instances are shared through
 * them.
 */
package telemetry;

import continuation.ScopeMarker;

public final class NoopTelemetry implements TelemetryHolder, ContextHolder, ScopeMarker {
    
    public static final NoopTelemetry DEFAULT_TRACER;
    public static final NoopTelemetry NOOP_SPAN;
    public static final NoopTelemetry NOOP;
    public static final NoopTelemetry ROOT;
    
    static {
        DEFAULT_TRACER = new NoopTelemetry();
        NOOP_SPAN = new NoopTelemetry();
        NOOP = new NoopTelemetry();
        ROOT = new NoopTelemetry();
    }
    
}
