/*
 * Immutable holder of two values whose equality and hash handle null on either side, so pairs can
 * serve as keys in hash-based collections.
 */
package app.util;

import java.util.Objects;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    @Override 
    public final int hashCode() {
        Object first = this.first;
        int i = 0;
        // A null side counts as 0, and the two hashes are XORed: hashes 5 and 3 give 6, swapped
        // sides hash alike, and equal sides give 0.
        int hashCode = first == null ? 0 : first.hashCode();
        Object second = this.second;
        if (second != null) {
            i = second.hashCode();
        }
        return hashCode ^ i;
    }

    @Override 
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
