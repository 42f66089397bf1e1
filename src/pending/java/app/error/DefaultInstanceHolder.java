/*
 * Holds one shared EvaluationResult subclass instance, created when the class loads.
 */
package app.error;

public final class DefaultInstanceHolder extends EvaluationResult {
    public static final DefaultInstanceHolder instance = new DefaultInstanceHolder();
}
