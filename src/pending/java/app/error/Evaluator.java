/*
 * Turns a response object into an EvaluationResult through one method.
 */
package app.error;

public interface Evaluator {
    EvaluationResult evaluate(Object response);
}
