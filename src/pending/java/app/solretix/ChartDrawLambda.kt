/*
 * Lambda run against a lazy-list scope. It wraps the captured entries and start time into a row
 * composable, nests that in item wrappers and registers the result as a single interval. variant
 * is read, but every value takes the same branch.
 */
package app.solretix

import A.e_2
import A.g_2
import A.h_2
import A.i_2
import F.H0_2
import X.o_2
import app.hos.service.DutyStatusEvent
import app.model.DutyStatus
import app.theme.ChartColors
import g0.f_2
import j0.d_2
import kotlin.jvm.internal.Lambda
import u7.p_2

class ChartDrawLambda(
    val entries: List<*>?,
    val startTime: Long?,
    val variant: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (variant) {
            else -> {
                val lazyListScope = target as i_2
                // entries and startTime may be null; they are passed to H0_2 as they are, with no
                // null check here.
                val entriesList = entries
                val start = startTime
                // One lazy-list item is added, and it renders every entry for the given start
                // time.
                val rowContent = H0_2(entriesList, 3, start)
                val composableRow = o_2(1807246899, true, rowContent)
                val contentType = g_2(0, null)
                val itemWrapper = h_2(0, composableRow)
                val itemContent = o_2(-1010194746, true, itemWrapper)
                val interval = e_2(null, contentType, itemContent)
                lazyListScope.a.d(1, interval)
            }
        }
    }
}
