/*
 * Names a tracer as a SpanFactory and adds no members beyond those SpanFactory declares.
 */
package telemetry;

import spans.SpanFactory;

public interface Tracer extends SpanFactory {
}
