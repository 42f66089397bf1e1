/*
 * Exposes the shared NoopTelemetry.NOOP instance as the interface constant noop.
 */
package telemetry;

public interface TelemetryHolder {
    
    NoopTelemetry noop = NoopTelemetry.NOOP;
    
}
