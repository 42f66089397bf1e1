/*
 * A char range whose equality and hash treat every empty range, where first is greater than last,
 * as one value.
 */
package app.util.chars

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    public override fun equals(other: Any?): Boolean = other is CharRange && (first > last && other.first > other.last || first == other.first && last == other.last)

    public override fun hashCode(): Int =
        if (first > last) {
            -1
        } else {
            // For example, 'a'..'c' hashes to 31 * 97 + 99 = 3106.
            31 * first.code + last.code
        }

    public override fun toString(): String = "$first..$last"

    public companion object {
        /**
         * Initializing the companion object builds one empty range.
         */
        init {
            // Empty range: first is greater than last.
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
