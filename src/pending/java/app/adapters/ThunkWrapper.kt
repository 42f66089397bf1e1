/*
 * Wraps a no-argument block as a function value whose invoke runs the block and reshapes its
 * result by caseIndex. Depending on the case, the result is discarded, replaced by true, cast to a
 * list, copied from an iterable, clamped as a number, unwrapped from an error result or passed
 * through.
 */
package app.adapters

import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import results.ErrorResultBase
import results.ResultWrapper

/** Runs [block] and post-processes its result according to [caseIndex]. */
class ThunkWrapper(val caseIndex: Int, val block: () -> Any?) : Lambda<Any?>(0), () -> Any? {
    /**
     * The result type depends on caseIndex, so callers must cast to what their case returns.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18, 22, 23, 24 -> {
            block()
            // These cases run block only for its effect and discard its value.
            Unit
        }
        1 -> {
            try {
                // Only SSLPeerUnverifiedException is caught here. A block result that is not a
                // List throws ClassCastException to the caller.
                block() as List<Any?>?
            } catch (e: SSLPeerUnverifiedException) {
                // A peer that fails certificate verification yields an empty list instead of an
                // exception.
                emptyList<Any?>()
            }
        }
        // Cases 19 and 20 both report true once block returns. If block throws, the exception
        // propagates and no value is returned.
        19 -> {
            block()
            true
        }
        20 -> {
            block()
            true
        }
        4 -> {
            // An error result is turned into its nullable form; any other result, including null,
            // passes through.
            val raw = block() as ResultWrapper?
            if (raw is ErrorResultBase) raw.toNullable() else raw
        }
        5, 6 -> block()
        13 -> {
            val list = block() as Iterable<Any?>
            // Copies the iterable into a list.
            list.toList()
        }
        21 -> {
            val v = block() as Number
            // Clamps to 0..1, for example 1.4 becomes 1.0 and -0.2 becomes 0.0.
            v.toFloat().coerceIn(0f, 1f)
        }
        25, 26 -> block()
        else -> block()
    }
}
