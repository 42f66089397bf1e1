/*
 * Binder interface with two callbacks: a status change carrying a StatusResult, and a flush.
 */
package app.location;

import android.os.IInterface;

public interface FusedLocationCallback extends IInterface {
    void onFlush();

    void onStatusChanged(StatusResult statusResult);
}
