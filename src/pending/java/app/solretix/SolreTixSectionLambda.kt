/*
 * Re-runs the landscape event log (kind 0) or the portrait event log (any other kind) with the
 * stored time zone and events.
 */
package app.solretix

import app.dispatch3.Composer
import app.dispatch3.ComposerKt
import app.eld.shipping.DutyStatusEvent
import app.util.DpConverter

class SolreTixSectionLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val timeZone: String,
    private val events: List<DutyStatusEvent>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags are built from the stored changedFlags with 1 ORed in, and the
        // incoming changed argument is ignored.
        val newChanged = ComposerKt.updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> {
                DpConverter.LandscapeEventLog(timeZone, events, composer, newChanged)
                Unit
            }
            else -> {
                DpConverter.PortraitEventLog(timeZone, events, composer, newChanged)
                Unit
            }
        }
    }
}
