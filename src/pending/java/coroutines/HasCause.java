/*
 * Exposes a Throwable through its single getCause method.
 */
package coroutines;

public interface HasCause {
   Throwable getCause();
}
