/*
 * Immutable holder of one int count fixed at construction. Equality compares only count and
 * hashCode is Integer.hashCode(count), so equal objects hash alike; toString prints
 * StoredCount(count=N).
 */
package app.firmware;

public final class StoredCount {
    public final int count;

    public StoredCount(int i) {
        this.count = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoredCount)) {
            return false;
        }
        return this.count == ((StoredCount) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return "StoredCount(count=" + this.count + ")";
    }
}
