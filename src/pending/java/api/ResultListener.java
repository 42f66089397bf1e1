/*
 * Callback that receives a ConnectionOutcome through its single onResult method.
 */
package api;

import base.ConnectionOutcome;

public interface ResultListener {
   void onResult(ConnectionOutcome outcome);
}
