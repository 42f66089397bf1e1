/*
 * Re-runs a composable with stored arguments whenever the composer calls it back. Kind 0 calls
 * SolreTixContent, and any other kind calls the stored ComposableFunction.
 */
package app.solretix

import app.dispatch3.ComposableFunction
import app.dispatch3.Composer
import app.dispatch3.ComposerKt
import app.eld.shipping.DutyStatusEvent

/**
 * Fields are untyped because two shapes share them: kind 0 holds the SolreTixContent arguments,
 * other kinds hold a ComposableFunction in timeZone and its three arguments.
 */
class SolreTixContentLambda(
    private val timeZone: Any?,
    private val dutyDate: Any?,
    private val events: Any?,
    private val eventList: Any?,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The incoming changed argument is ignored, and flags come from the stored
                // changedFlags instead. Here 1 is ORed in before the update, while the other
                // branch ORs it in afterwards.
                val newChanged = ComposerKt.updateChangedFlags(changedFlags or 1)
                SolreTixScreen.SolreTixContent(
                    timeZone as String,
                    dutyDate as Long?,
                    events as List<DutyStatusEvent>,
                    eventList as List<DutyStatusEvent>,
                    composer,
                    newChanged,
                )
            }
            else -> {
                val newChanged = ComposerKt.updateChangedFlags(changedFlags) or 1
                (timeZone as ComposableFunction).invoke(
                    dutyDate,
                    events,
                    eventList,
                    composer,
                    newChanged,
                )
            }
        }
    }
}
