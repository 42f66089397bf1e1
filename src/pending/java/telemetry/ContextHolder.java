/*
 * Exposes the shared NoopTelemetry.ROOT instance as the interface constant root.
 */
package telemetry;

public interface ContextHolder {
    
    NoopTelemetry root = NoopTelemetry.ROOT;
    
}
