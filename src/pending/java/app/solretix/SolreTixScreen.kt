package app.solretix

import android.content.res.Configuration
import androidx.compose.foundation.layout.d_2
import app.cognito.serialization.AppUtils
import app.dispatch3.Applier
import app.dispatch3.Composer
import app.dispatch3.ComposerKt
import app.dispatch3.SkippableUpdater
import app.driver.AlignmentCompanion
import app.driver.ModifierCompanion
import app.eld.chart.DutyStatusSegment
import app.eld.shipping.DutyStatusEvent
import app.eld.shipping.EventLocation
import app.eld.status.DutyStatusType
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.ComposeHelpers
import app.layout.IconCache
import app.layout.LayoutKt
import app.layout.MeasurePolicy
import app.layout.SpacedArrangement
import app.platform.AndroidLocals
import app.util.ComposeNodeFactory
import app.util.DpConverter

object SolreTixScreen {

    init {
        // Sample duty status data; the lists are not kept
        val onDuty = DutyStatusType.ON
        val driving = DutyStatusType.DR
        listOf(
            DutyStatusSegment(onDuty, 1671096065875L, 11666100L),
            DutyStatusSegment(driving, 1671107731975L, 104444L),
            DutyStatusSegment(onDuty, 1671107836419L, 7099104L),
            DutyStatusSegment(driving, 1671114935523L, 7099104L),
        )
        listOf(
            DutyStatusEvent("1", "Off Duty", 1671096065875L, "15m", "0", null, "0", "Off", ""),
            DutyStatusEvent(
                "2", "Driving", 1671107731975L, "2m", "0.1",
                EventLocation("San Francisco", 37.7749, 122.4194, "CA"), "0.1", "On", "",
            ),
            DutyStatusEvent("3", "On Duty", 1671107836419L, "2h", "0", null, "0.1", "On", ""),
            DutyStatusEvent(
                "4", "Driving", 1671114935523L, "2h", "0.1",
                EventLocation("San Francisco", 37.7749, 122.4194, "CA"), "0.1", "On", "",
            ),
        )
    }

    /**
     * Column of spacer, summary grid, spacer, divider, then the event log laid out for the current
     * orientation.
     */
    fun SolreTixContent(
        timeZone: String,
        dutyDate: Long?,
        dutyStatusEvents: List<DutyStatusEvent>,
        eventList: List<DutyStatusEvent>,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(-344242454)
        val configuration = composer.consume(AndroidLocals.localConfiguration) as Configuration
        val topArrangement = Arrangements.top
        val arrangement = SpacedArrangement(-1.5f)
        composer.startReplaceableGroup(-483455358)
        val modifierC = ModifierCompanion.instance
        val measurePolicy: MeasurePolicy =
            ColumnLayout.columnMeasurePolicy(arrangement, AlignmentCompanion.start, composer)
        composer.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap()
        val nodeConstructor = ComposeNodeFactory.nodeConstructor
        val materializer = LayoutKt.modifierMaterializerOf(modifierC)
        // A node may only be emitted under the expected applier; any other applier stops here.
        if (composer.applier !is Applier) {
            ComposerKt.invalidApplier()
        }
        // Column layout node
        composer.startReusableNode()
        // A new node is created when inserting for the first time; otherwise the existing one is
        // reused.
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        ComposerKt.set(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy)
        ComposerKt.set(composer, localMap, ComposeNodeFactory.setCompositionLocalMap)
        val setCompositeKeyHash = ComposeNodeFactory.setCompositeKeyHash
        // The key hash is written only on insert or when the remembered value differs, which
        // avoids needless node updates.
        if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        ComposeHelpers.materialize(0, materializer, SkippableUpdater(composer), composer, 2058660585)
        val scaleFactor = 30f
        val modifier = d_2.c(modifierC, scaleFactor)
        AppUtils.spacer(composer, modifier)
        // Shifting changed right by 3 moves the flags for dutyDate into the low slot; 0x40 marks
        // the list argument as stable.
        val i2 = 0x0e and (changed shr 3) or 0x40
        DutyStatusGrid.drawSummary(dutyDate, dutyStatusEvents, composer, i2)
        val modifier2 = d_2.c(modifierC, scaleFactor)
        AppUtils.spacer(composer, modifier2)
        IconCache.drawDivider(null, 0L, 0f, 0f, composer, 0, 15)
        // Orientation 2 is landscape and 1 is portrait; any other value still opens an empty group
        // so the group structure matches on every path.
        when (configuration.orientation) {
            2 -> {
                composer.startReplaceableGroup(1571370490)
                // The timeZone flags stay in the low bits and pass through unchanged.
                val i3 = 0x0e and changed or 0x40
                DpConverter.LandscapeEventLog(timeZone, eventList, composer, i3)
                composer.end(false)
            }
            1 -> {
                composer.startReplaceableGroup(1571243483)
                val i4 = 0x0e and changed or 0x40
                DpConverter.PortraitEventLog(timeZone, eventList, composer, i4)
                composer.end(false)
            }
            else -> {
                composer.startReplaceableGroup(1571454407)
                composer.end(false)
            }
        }
        // These four ends close, in reverse order, the orientation-independent groups opened
        // above: the materialize group, the node, and the two replaceable groups.
        composer.end(false)
        composer.end(true)
        composer.end(false)
        composer.end(false)
        // The scope is null when nothing read during the call can invalidate it, so no restart
        // block is needed.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // On restart the same arguments are replayed through SolreTixContentLambda kind 0.
            scope.block = SolreTixContentLambda(timeZone, dutyDate, dutyStatusEvents, eventList, changed, 0)
        }
    }
}
