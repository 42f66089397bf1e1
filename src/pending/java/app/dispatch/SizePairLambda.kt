package app.dispatch

import P.d0_2
import Y.b_2

/**
 * Saves the host's scroll position as its index and offset.
 */
object SizePairLambda : Function2<b_2, ContentHost, List<Int>> {
    override operator fun invoke(p0: b_2, p1: ContentHost): List<Int> {
        // The list is always index first, then offset, so whatever reads it back has to use the
        // same order.
        return listOf(
            (p1.scrollPosition.indexState as d0_2).g(),
            (p1.scrollPosition.offsetState as d0_2).g()
        )
    }
}
