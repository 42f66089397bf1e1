/*
 * Parcelable wrapper around one Google Play services Status. writeToParcel writes the Status as
 * field 1 inside a header block, and CREATOR, built by ParcelableCreator, is what
 * FusedLocationCallbackStub uses to read it back.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import app.compose.ComposeHelpersKt;
import app.creators.ParcelableCreator;
import app.parcel.ParcelableBase;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends ParcelableBase {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelableCreator(14);
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns a start position that endHeader needs to close the block, so status
        // must be written between the two calls.
        int start = ComposeHelpersKt.beginHeader(parcel, 20293);
        ComposeHelpersKt.writeParcelable(parcel, 1, this.status, i);
        ComposeHelpersKt.endHeader(parcel, start);
    }
}
