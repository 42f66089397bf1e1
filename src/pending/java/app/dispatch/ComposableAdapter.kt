/*
 * Fits many composable calls into one two-argument function: p1 must be the Composer, and kind
 * picks both the cast applied to target and what gets called. Kind 0 renders one lazy-list item
 * and treats changedFlags as its absolute index. Every other kind forwards target with
 * changedFlags passed through updateChangedFlags after its lowest bit is set, and ignores p2.
 */
package app.dispatch

import app.actionbar.ActionBarConfig
import app.auth.AuthScreen
import app.banner.Banner
import app.common.Section
import app.compose.ComposeHelper
import app.compose.SlotContent
import app.content.ContentSlot
import app.dispatch3.Composer
import app.dispatch3.updateChangedFlags
import app.frame.ActionBar
import app.frame.Frame
import app.icons.AppIcon
import layouts.Renderer
import app.rules.SelectableOptions
import app.ui.ScreenModel
import app.state.UiState
import app.tabs.Slot
import app.tabs.TabSlot

class ComposableAdapter(
    val target: Any,
    val changedFlags: Int,
    val kind: Int,
) : kotlin.jvm.internal.l_2(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Number
                // Only kind 0 reads p2; when those bits masked with 11 equal 2 and the composer
                // reports skipping, the item body is not run on this pass.
                if ((changed.toInt() and 11) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    target as LazyItemProvider
                    // findBlock returns the interval holding the absolute index, and subtracting
                    // its startIndex gives the offset inside it: index 13 in an interval starting
                    // at 10 becomes local item 3.
                    val region = target.state.holder.findBlock(changedFlags)
                    val index = changedFlags - region.startIndex
                    val interval = region.content as IntervalContent
                    interval.item.invoke(target.contentFactory, index, composer, 0)
                }
            }

            1 -> {
                val composer = p1 as Composer
                // changedFlags or 1 sets the lowest bit before updateChangedFlags sees it, so 4
                // becomes 5 while 5 stays 5; every later kind uses the same expression.
                Frame(target as Function3<Any?, Any?, Any?, Any?>, composer, updateChangedFlags(changedFlags or 1))
            }

            2 -> {
                val composer = p1 as Composer
                AuthScreen(target as UiState, composer, updateChangedFlags(changedFlags or 1))
            }

            3 -> {
                val composer = p1 as Composer
                ComposeHelper(target as (Any?) -> Unit, composer, updateChangedFlags(changedFlags or 1))
            }

            4 -> {
                val composer = p1 as Composer
                ActionBar(target as ActionBarConfig, composer, updateChangedFlags(changedFlags or 1))
            }

            5 -> {
                val composer = p1 as Composer
                SlotContent(target as ContentSlot, composer, updateChangedFlags(changedFlags or 1))
            }

            6 -> {
                val composer = p1 as Composer
                SelectableOptions(target as List<Any?>, composer, updateChangedFlags(changedFlags or 1))
            }

            7 -> {
                // Kinds 7, 9, 10, 11 and the final branch call a render method on target, which
                // takes the flags before the composer, the reverse of the free functions above.
                val composer = p1 as Composer
                (target as Renderer).render(updateChangedFlags(changedFlags or 1), composer)
            }

            8 -> {
                val composer = p1 as Composer
                AppIcon(target as ScreenModel, composer, updateChangedFlags(changedFlags or 1))
            }

            9 -> {
                val composer = p1 as Composer
                (target as Slot).render(updateChangedFlags(changedFlags or 1), composer)
            }

            10 -> {
                val composer = p1 as Composer
                (target as TabSlot).render(updateChangedFlags(changedFlags or 1), composer)
            }

            11 -> {
                val composer = p1 as Composer
                (target as Section).render(updateChangedFlags(changedFlags or 1), composer)
            }

            else -> {
                val composer = p1 as Composer
                (target as Banner).render(updateChangedFlags(changedFlags or 1), composer)
            }
        }
        // The result is Unit whichever kind ran.
        return Unit
    }
}
