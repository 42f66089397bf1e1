/*
 * Callback for a connection being established, or suspended with an integer reason code.
 */
package api;

public interface ConnectionListener {
   void onConnected();

   void onConnectionSuspended(int reason);
}
