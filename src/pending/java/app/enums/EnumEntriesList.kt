/*
 * Presents an enum's entries array as a read-only, serializable list whose membership and index
 * lookups go through each entry's ordinal instead of scanning.
 */
package app.enums

import java.io.Serializable

/** Implements [OrderedEnumEntries] by delegating to array of enum entries. */
class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), OrderedEnumEntries<E>, Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        // Check by target enum entry using ordinal.
        val target = entries.getOrNull(element.ordinal)
        return target == element
    }

    /**
     * This relies on entries[i] having ordinal i, and a mismatch or an out-of-range ordinal gives
     * -1. Because entries are distinct, the last index always equals the first.
     */
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
