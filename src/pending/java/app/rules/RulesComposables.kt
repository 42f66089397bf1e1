package app.rules

import app.alignment.Alignment
import app.dispatch3.Composer
import app.dispatch3.ComposerKt
import app.dispatch3.NodeApplier
import app.dispatch3.UpdaterScope
import app.font.Unspecified
import app.foundation.BoxLayout
import app.graphics.Colors
import app.graphics.SolidFill
import app.helpers.ComposeHelpers
import app.icons.IconCache
import app.layout.LayoutKt
import app.node.ComposeGlobals
import app.cognito.serialization.ButtonKt
import app.text.TextKt
import app.ui.lambdas.IconKt
import app.units.DpConverter
import app.vector.ImageVector
import app.vector.ImageVectorBuilder
import app.vector.MoveToCommand
import app.vector.PathClose
import app.vector.PathNodeLine
import app.vector.RelativeCommand

/**
 * kind picks the content: 0 the "Rules" title box, 1 the menu icon, anything else the down-arrow
 * icon.
 */
class RulesComposables(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // The check reads the change bits of p2: when nothing the slot depends on has
                // changed and the composer allows skipping, the previous output is reused.
                if ((p2 and 0b1011) == 0b0010 && p1.skipping()) {
                    p1.skipToGroupEnd()
                } else {
                    // box filling the available size, holding the title text
                    val fill = androidx.compose.foundation.layout.d_2.a
                    val alignment = Alignment.contentAlignment
                    // The group keys must stay identical on every recomposition so that the slot
                    // table matches; changing them drops remembered state.
                    p1.startGroup(733328855)
                    val measurePolicy = BoxLayout.measurePolicy(alignment, false, p1)
                    p1.startGroup(-1323940314)
                    val keyHash = p1.compoundKeyHash
                    val localMap = p1.currentLocalMap()
                    val nodeFactory = ComposeGlobals.nodeFactory
                    val content = LayoutKt.materializerOf(fill)
                    // Layout nodes can only be emitted into a NodeApplier tree.
                    if (p1.applier !is NodeApplier) {
                        ComposerKt.invalidApplier()
                        // invalidApplier is expected to throw
                        throw NullPointerException()
                    }
                    p1.startNode()
                    // The node is created on first insertion and reused afterward, with its
                    // properties refreshed through update.
                    if (p1.inserting) {
                        p1.createNode(nodeFactory)
                    } else {
                        p1.useNode()
                    }
                    ComposerKt.update(p1, measurePolicy, ComposeGlobals.setMeasurePolicy)
                    ComposerKt.update(p1, localMap, ComposeGlobals.setLocalMap)
                    val setKeyHash = ComposeGlobals.setKeyHash
                    // The key hash is written only when it differs from the remembered one, which
                    // avoids needless node writes.
                    if (p1.inserting || p1.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, p1, keyHash, setKeyHash)
                    }
                    ComposeHelpers.startContent(0, content, UpdaterScope(p1), p1, 2058660585)
                    val weight = Unspecified.weight
                    val fontSize = DpConverter.toTextUnit(20)
                    TextKt.Text(
                        "Rules",
                        null,
                        Colors.textColor,
                        fontSize,
                        null,
                        weight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        p1,
                        200070,
                        0,
                        131026,
                    )
                    // This closes the content, node and both groups opened above; it must pair
                    // with every start call or the slot table is corrupted.
                    ComposeHelpers.endContent(p1, false, true, false, false)
                    return
                }
            }

            1 -> {
                if ((p2 and 0b1011) == 0b0010 && p1.skipping()) {
                    p1.skipToGroupEnd()
                } else {
                    IconKt.Icon(
                        ButtonKt.menu(),
                        "Menu",
                        null,
                        0L,
                        p1,
                        ((0b110 shl 3) and 112) or ((0 shl 3) and 14),
                        0b1100,
                    )
                    return
                }
            }

            else -> {
                if ((p2 and 0b1011) == 0b0010 && p1.skipping()) {
                    p1.skipToGroupEnd()
                } else {
                    IconKt.Icon(
                        arrowIcon(),
                        "KeyboardArrowDown",
                        null,
                        0L,
                        p1,
                        ((0b110 shl 3) and 112) or ((0 shl 3) and 14),
                        0b1100,
                    )
                    return
                }
            }
        }
    }

    companion object {
        val ROW = RulesComposables(0)
        val MENU = RulesComposables(1)
        val ARROW = RulesComposables(2)
        /**
         * Built once and cached in IconCache; later calls return the same instance.
         */
        fun arrowIcon(): ImageVector {
            if (IconCache.keyboardArrowDown != null) return IconCache.keyboardArrowDown!!
            return ImageVectorBuilder(
                "Filled.KeyboardArrowDown",
                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
            ).apply {
                val fill = SolidFill(Colors.iconColor)
                val data = ArrayList<Any>(32)
                // This is a 24x24 chevron path: the relative steps trace the arrow's outline back
                // to its start before PathClose.
                data.add(MoveToCommand(7.41f, 8.59f))
                data.add(PathNodeLine(12.0f, 13.17f))
                data.add(RelativeCommand(4.59f, -4.58f))
                data.add(PathNodeLine(18.0f, 10.0f))
                data.add(RelativeCommand(-6.0f, 6.0f))
                data.add(RelativeCommand(-6.0f, -6.0f))
                data.add(RelativeCommand(1.41f, -1.41f))
                data.add(PathClose)
                ImageVectorBuilder.addPath(this, data, fill)
            }.build().also { IconCache.keyboardArrowDown = it }
        }
    }
}
