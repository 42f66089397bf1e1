/*
 * Read-only view of an error's code, message and request id strings.
 */
package app.xmlerror;

public interface ErrorFields {
   String getCode();

   String getMessage();

   String getRequestId();
}
