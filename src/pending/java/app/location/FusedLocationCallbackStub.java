/*
 * Receiving side of the callback binder. handleTransaction maps transaction code 1 to
 * onStatusChanged and code 2 to onFlush, and it returns false for any other code so the caller
 * knows the transaction went unhandled. A subclass supplies both callback methods.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.stub.BaseBinderStub;

public abstract class FusedLocationCallbackStub extends BaseBinderStub implements FusedLocationCallback {
    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 3);
    }

    @Override
    public final boolean handleTransaction(Parcel parcel, int i) {
        StatusResult statusResultCreateFromParcel;
        if (i == 1) {
            Parcelable.Creator<StatusResult> creator = StatusResult.CREATOR;
            int state = ParcelChecks.state;
            // A leading int of 0 marks an absent StatusResult, which is passed on as null; any
            // other value means a StatusResult follows and CREATOR reads it.
            if (parcel.readInt() == 0) {
                statusResultCreateFromParcel = null;
            } else {
                statusResultCreateFromParcel = creator.createFromParcel(parcel);
            }
            // The parcel is checked with ParcelChecks after the argument is read and before the
            // callback runs.
            ParcelChecks.checkRemaining(parcel);
            onStatusChanged(statusResultCreateFromParcel);
        } else {
            if (i != 2) {
                return false;
            }
            onFlush();
        }
        return true;
    }
}
