/*
 * Draws one lazy-list item: a divider followed by the event at the given index, shown as a 50-wide
 * row for kind 0 or as a plain item for any other kind. Before drawing, it folds the composer's
 * own change checks into the caller's flags so that it can skip recomposition when nothing has
 * changed.
 */
package app.solretix

import androidx.compose.foundation.layout.d_2
import app.dispatch.ItemContentFactory
import app.dispatch3.Composer
import app.driver.ModifierCompanion
import app.eld.shipping.DutyStatusEvent
import app.layout.IconCache
import app.util.DpConverter

class EventItemLambda(
    private val kind: Int,
    private val id: String,
    private val items: List<DutyStatusEvent>,
) : (ItemContentFactory, Int, Composer, Int) -> Unit {

    override fun invoke(scope: ItemContentFactory, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 0xe) == 0) {
            // Scope bits are only computed when the caller left them unset: 4 means the scope
            // changed and 2 means it did not.
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Nothing changed and recomposition may be skipped
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An index outside items throws before any group is started.
        val item = items[index]
        when (kind) {
            0 -> {
                composer.startReplaceableGroup(1940484787)
                IconCache.drawDivider(null, 0L, 0f, 0f, composer, 0, 15)
                val modifier = d_2.c(
                    ModifierCompanion.instance,
                    50f,
                )
                DpConverter.EventLogRow(id, item, modifier, composer, 448, 0)
                composer.end(false)
            }
            else -> {
                composer.startReplaceableGroup(733128254)
                IconCache.drawDivider(null, 0L, 0f, 0f, composer, 0, 15)
                DpConverter.EventLogItem(id, item, composer, 64)
                composer.end(false)
            }
        }
    }
}
