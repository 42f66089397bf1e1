/*
 * Walks char codes from start by step and stops after endInclusive.
 */
package app.util.chars

import java.util.NoSuchElementException

class CharRangeIterator(start: Char, endInclusive: Char, private val step: Int) : Iterator<Char> {
    private val finalElement: Int = endInclusive.code

    /**
     * The iterator is empty if start is already past the end, e.g. 'c' to 'a' with step 1.
     */
    private var hasNext = if (step > 0) start <= endInclusive else start >= endInclusive

    /**
     * If empty, next() throws at once.
     */
    private var next = if (hasNext) start.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
