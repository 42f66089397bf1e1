/*
 * Immutable holder of four float insets, with equality through Q0.e_2.a on each side and a hash
 * that folds the sides in order with a multiplier of 31.
 */
package app.ui.lambdas;

public final class PaddingValues {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PaddingValues)) {
            return false;
        } else {
            PaddingValues paddingValues = (PaddingValues) other;
            if (!Q0.e_2.a(this.start, paddingValues.start)) {
                return false;
            } else if (!Q0.e_2.a(this.top, paddingValues.top)) {
                return false;
            } else if (!Q0.e_2.a(this.end, paddingValues.end)) {
                return false;
            } else {
                // Compares the sides in the order start, top, end, bottom, and stops at the first
                // mismatch.
                return Q0.e_2.a(this.bottom, paddingValues.bottom);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Example: start 8.0f has Float.hashCode 0x41000000, and times 31 that seeds the hash. top
        // and end are folded in by u.a_2.b, and bottom is added last without a multiply.
        int hash = Float.hashCode(this.start) * 31;
        hash = u.a_2.b(this.top, hash, 31);
        hash = u.a_2.b(this.end, hash, 31);
        return Float.hashCode(this.bottom) + hash;
    }
}
