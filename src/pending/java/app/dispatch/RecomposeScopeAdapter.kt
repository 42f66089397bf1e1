/*
 * Stores the arguments of one composable call so it can be replayed later as a two-argument
 * function: p1 must be the Composer and p2 is ignored. kind picks the composable and the casts
 * applied to target and value, so a kind whose casts do not match the stored objects throws. Kind
 * 0 re-enters LazyItemProvider.DisplayItem; every other kind calls a composable with
 * updateChangedFlags(changedFlags or 1) and hands flags over unchanged as defaults.
 */
package app.dispatch

import app.compose.InspectionPanel
import app.dispatch3.Composer
import app.dispatch3.updateChangedFlags
import app.driver.DashboardEntry
import app.driver.MainViewModel4
import app.eld.shipping.EventDayInfo
import app.eld.shipping.InspectionViewModel
import app.eventlog.eventDayCard
import app.frame.FrameWithState
import app.icons.DashboardIcon
import app.icons.ScreenIcon
import app.lifecycle.LifecycleEffect
import app.model.FormField
import app.modifier.Modifier
import app.results.ResultList
import app.rules.RuleCard
import app.rules.RulesData
import app.ui.ScreenModel
import app.text.Label

/**
 * Field meaning depends on kind: for kind 0, changedFlags holds the item index, value the item key
 * and flags the caller's changed bits; for other kinds, changedFlags holds changed bits and flags
 * the value passed as defaults.
 */
class RecomposeScopeAdapter(
    val target: Any?,
    val value: Any?,
    val changedFlags: Int,
    val flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.l_2(2), (Any?, Any?) -> Any? {

    /**
     * Built by DisplayItem: the second argument, the item index, lands in changedFlags and kind is
     * fixed at 0, so DisplayItem(index, key, changed) is stored as changedFlags = index, value =
     * key, flags = changed.
     */
    constructor(target: LazyItemProvider, changedFlags: Int, value: Any?, flags: Int) : this(
        target,
        value,
        changedFlags,
        flags,
        0
    )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Here the lowest bit is set on flags, not on the index, so an item stored with
            // changed 2 is drawn again with updateChangedFlags(3).
            0 -> {
                (target as LazyItemProvider).DisplayItem(
                    index = changedFlags,
                    key = value,
                    composer = p1 as Composer,
                    changed = updateChangedFlags(flags or 1)
                )
            }

            // From here on the lowest bit is set on changedFlags instead, and flags goes straight
            // to defaults.
            1 -> DashboardIcon(
                icon = target as () -> Unit,
                modifier = value as DashboardEntry,
                composer = p1 as Composer,
                changed = updateChangedFlags(changedFlags or 1),
                defaults = flags
            )

            2 -> FrameWithState(
                viewModel = target as MainViewModel4,
                screenContent = value as () -> Unit,
                composer = p1 as Composer,
                changed = updateChangedFlags(changedFlags or 1),
                defaults = flags
            )

            3 -> FormField(
                label = target as () -> Unit,
                onChanged = value as (Any?) -> Unit,
                composer = p1 as Composer,
                changed = updateChangedFlags(changedFlags or 1),
                defaults = flags
            )

            4 -> LifecycleEffect(
                event = target as () -> Unit,
                onEvent = value as () -> Unit,
                composer = p1 as Composer,
                changed = updateChangedFlags(changedFlags or 1),
                defaults = flags
            )

            5 -> InspectionPanel(
                viewModel = target as InspectionViewModel,
                onBack = value as () -> Unit,
                composer = p1 as Composer,
                changed = updateChangedFlags(changedFlags or 1),
                defaults = flags
            )

            6 -> eventDayCard(
                dayInfo = target as EventDayInfo,
                onClick = value as () -> Unit,
                composer = p1 as Composer,
                changed = updateChangedFlags(changedFlags or 1),
                defaults = flags
            )

            7 -> RuleCard(
                rule = target as RulesData,
                onClick = value as () -> Unit,
                composer = p1 as Composer,
                changed = updateChangedFlags(changedFlags or 1),
                defaults = flags
            )

            8 -> ScreenIcon(
                model = target as ScreenModel,
                modifier = value as Modifier,
                composer = p1 as Composer,
                changed = updateChangedFlags(changedFlags or 1),
                defaults = flags
            )

            9 -> Label(
                text = target as String,
                modifier = value as Modifier,
                composer = p1 as Composer,
                changed = updateChangedFlags(changedFlags or 1),
                defaults = flags
            )

            else -> ResultList(
                items = target as List<Any?>,
                renderer = value as androidx.lifecycle.o_2,
                composer = p1 as Composer,
                changed = updateChangedFlags(changedFlags or 1),
                defaults = flags
            )
        }
        return Unit
    }
}
