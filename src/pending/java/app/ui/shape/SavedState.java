/*
 * Saved view state that adds a checked flag to the superclass state. The flag is written as 1 or 0
 * after the superclass data and read back in that order, so both sides must change together.
 */
package app.ui.shape;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends y1.b_2 {
    public static final Parcelable.Creator<SavedState> CREATOR = new G4.b_2(10);
    public boolean checked;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            SavedState.class.getClassLoader();
        }
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
