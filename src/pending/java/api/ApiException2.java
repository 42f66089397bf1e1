/*
 * Checked exception carrying a Status, whose message is r, then ": ", then s, or an empty string
 * when s is null.
 */
package api;

import com.google.android.gms.common.api.Status;

public class ApiException2 extends Exception {
   public final Status status;

   public ApiException2(Status status) {
      super(status.r + ": " + (status.s != null ? status.s : ""));
      this.status = status;
   }
}
