/*
 * Suspending function that hands its scope, and an H_2 wrapping p0_2(4, state), to S_2.g.
 */
package app.solretix

import F.p0_2
import Z.p_2
import r0.D_2
import x.F_2
import x.G_2
import x.H_2
import x.S_2

class FetchDataCoroutine(
    val state: p_2,
) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        S_2.g(scope, H_2(F_2.s, p0_2(4, state), G_2.t, G_2.s, null))
    }
}
