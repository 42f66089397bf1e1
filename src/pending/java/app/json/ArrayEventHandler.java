/*
 * Subtype of EventHandler that adds no methods of its own.
 */
package app.json;

public interface ArrayEventHandler extends EventHandler {
}
