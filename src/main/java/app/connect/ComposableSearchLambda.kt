package app.connect

import kotlin.jvm.internal.Lambda

/**
 * The search modes of this merged lambda: 1 finds the first char from a set, any other value finds
 * the first of several strings. Mode 0, the composable column, waits in src/pending.
 */
internal class ComposableSearchLambda(
    val operand: Any?,
    val flag: Boolean,
    val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (mode) {
            1 -> {
                // Mode 1 returns the match index paired with length 1, since one char always
                // matches one position; null when no char is found.
                var offset = second as Int
                val chars = operand as CharArray
                val s = first as CharSequence
                val i = s.indexOfAny(chars, offset, flag)
                if (i < 0) null else Pair(i, 1)
            }
            else -> {
                var offset = second as Int
                val delimiters = operand as List<String>
                val charSequence = first as CharSequence
                var result: Pair<Int, String>? = null
                // A negative start offset is clamped to 0 rather than rejected.
                offset = if (offset < 0) 0 else offset
                // A single delimiter is searched directly only when case matters; with ignoreCase
                // or several delimiters, every position is scanned.
                val singleOrNull = if (flag || delimiters.size != 1) null else delimiters.single()
                if (singleOrNull != null) {
                    val index = charSequence.indexOf(singleOrNull, offset, ignoreCase = false)
                    if (index >= 0) result = Pair(index, singleOrNull)
                } else {
                    // The range includes length itself, so an empty delimiter can still match at
                    // the end of the text.
                    for (i in IntRange(offset, charSequence.length)) {
                        // A String receiver resolves to the String overload of regionMatches.
                        val matched = if (charSequence is String) {
                            delimiters.firstOrNull { it.regionMatches(0, charSequence, i, it.length, flag) }
                        } else {
                            delimiters.firstOrNull { it.regionMatches(0, charSequence, i, it.length, flag) }
                        }
                        // The first delimiter in list order that matches wins at each position, so
                        // list order decides between overlapping delimiters.
                        if (matched != null) { result = Pair(i, matched); break }
                    }
                }
                // Only the match start and the matched delimiter's length are returned, e.g.
                // matching "ab" at 3 gives (3, 2).
                result?.let { Pair(it.first, it.second.length) }
            }
        }
    }
}
