/*
 * Subtype of ScalarValueSource that adds no methods of its own.
 */
package app.json;

public interface ScalarReader extends ScalarValueSource {
}
