/*
 * Implements many small callbacks as one two-argument function object whose caseIndex picks the
 * body. The bodies are composable content that honours the composer's skip flags, subcompose
 * measure blocks, parser combinators over a string and a position, and pointer or scroll handlers.
 * Each body casts the two captured values to the types it needs, so whoever creates an instance
 * must pair each index with matching types or the cast throws. Composable bodies share one
 * pattern: check the changed flags, then either skip the group or open groups, emit a layout node,
 * run content and close the groups in reverse order. The fallback measure branch re-enters this
 * class with index 20.
 */
package app.dispatch2

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import app.animation.AnimatedScope
import app.animation.ComposeHelpers
import app.arrange.Arrangement
import app.arrange.BoxKt
import app.arrange.ColumnKt
import app.arrange.PaddingValues
import app.arrange.RowKt
import app.arrange.RowScopeInstance
import app.arrange.SpacedArrangement
import app.callbacks.BoundCallback
import app.collections.ListsKt
import app.cognito.serialization.ButtonKt
import app.components.FoundationKt
import app.components.ImageKt
import app.components.LazyItemKt
import app.composable.ComposableLambda
import app.composable.ComposableLambdaKt
import app.dialogs.StateLambda
import app.dispatch.Alignment
import app.dispatch.ModifierCompanion
import app.dispatch3.Applier
import app.dispatch3.Composer
import app.dispatch3.ComposerDefaults
import app.dispatch3.ComposerKt
import app.dispatch3.MutableState
import app.dispatch3.SkippableUpdater
import app.dispatch3.State
import app.divider.DividerKt
import app.draw.AlphaKt
import app.eventlog.EventRowKt
import app.events.Event
import app.font.FontWeight
import app.geometry.Offset
import app.gestures.ScrollScope
import app.graphics.Colors
import app.graphics.ImageVector
import app.graphics.Shapes
import app.input.PointerChange
import app.layout.LayoutKt
import app.layout.MeasurePolicy
import app.layout.MeasureResult
import app.layout.NodeState
import app.layout.OnPositionedElement
import app.layout.SubcomposeMeasureScope
import app.lazy.CapturingLambda
import app.lazy.DisposableLambda
import app.lazy.ImageConfig
import app.dispatch.LazyItemProvider
import app.material.TopAppBarKt
import app.navcore.BackStackEntry
import app.navigation.ComposableDestination
import app.navigation.DialogDestination
import app.node.NodeProperties
import app.parsing.ParseResult
import app.popup.PopupContent
import app.popup.PopupLayout
import app.popup.PopupMeasurePolicy
import app.popup.PopupSemantics
import app.popup.PositionCallback
import app.rules.Rule
import app.rules.RulesCallbacks
import app.rules.RulesContent
import app.rules.RulesScreen
import app.rules.RulesToggle
import app.saveable.SaveableKt
import app.semantics.SemanticsKt
import app.text.TitleLambda
import app.types.Node
import app.types.NodeKind
import app.unit.Constraints
import app.vector.VectorPainter
import app.velocity.VelocityTracker
import app.velocity.VelocityTrackerKt
import app.widgets.ButtonDefaults
import app.widgets.SwitchKt
import app.widgets.TextKt
import app.window.PopupWindowLayout
import app.window.WindowMeasurePolicy
import app.window.WindowPositionCallback
import app.window.WindowSemantics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Two-argument lambda shared by several composables and measure blocks;
 * [caseIndex] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    /** First captured value. */
    val captured: Any?,
    /** Selects the body that [invoke] runs. */
    val caseIndex: Int,
    /** Second captured value. */
    val capturedExtra: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on caseIndex. Composable bodies take (Composer, changed flags); measure bodies
     * take (SubcomposeMeasureScope, Constraints); parser bodies take (String, Int). Any other
     * index falls through to the BoxWithConstraints measure branch, and that branch builds a
     * ComposeLambda with index 20.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = ComposerDefaults.Empty
        val rectangleShape = Shapes.rectangle
        val rowScope = RowScopeInstance.INSTANCE
        val modifierCompanion = ModifierCompanion.INSTANCE
        val captured = this.captured
        val capturedExtra = this.capturedExtra
        // Cases 12 to 20 are delegated to private methods and cases 0 to 9 run inline. Indices 5,
        // 10 and 11 have no case of their own, so they reach the else branch.
        return when (caseIndex) {
            12 -> renderContent(p1, p2)
            13 -> transformResult(p1, p2)
            14 -> mapFirstResult(p1, p2)
            15 -> renderSelectionHandle(p1, p2)
            16 -> renderConditional(p1, p2)
            17 -> matchesPair(p1, p2)
            18 -> drawWithColor(p1, p2)
            19 -> updateFloatAnimation(p1, p2)
            20 -> renderBoxContent(p1, p2)
            0 -> {
                var found = true
                val composer = p1 as Composer
                // The group may be skipped only when the changed bits show no argument changed
                // (value 2 under mask 0xb) and the composer allows skipping. Otherwise the whole
                // body reruns.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    // Skipping leaves the previously emitted output and the remembered values in
                    // place.
                    composer.skipToGroupEnd()
                } else {
                    // For this case, captured must be the ItemContentFactory and capturedExtra the
                    // CachedItemContent for one item slot.
                    val factory = captured as ItemContentFactory
                    // The provider is fetched from the factory on every composition, so the item
                    // count and keys match the current data.
                    val provider = factory.itemProvider.invoke() as LazyItemProvider
                    val cachedItem = capturedExtra as CachedItemContent
                    // The cached index is only a hint. Items can be inserted or removed before
                    // this one between compositions, so it is checked against the key before use.
                    var index = cachedItem.lastKnownIndex
                    val itemCount = provider.itemCount()
                    val key = cachedItem.key
                    // The item may have moved; look its key up again
                    if (index >= itemCount || provider.getKey(index) != key) {
                        // Example: a cached index of 3 with 3 items is out of range. If the key
                        // map returns 1, the hint becomes 1 and found stays true. If it returns
                        // -1, found becomes false.
                        index = provider.keyIndexMap.getIndex(key)
                        // The hint is only updated on a hit. When the key is gone, lastKnownIndex
                        // keeps its old value and index stays -1, which marks the item as missing
                        // below.
                        if (index != -1) {
                            cachedItem.lastKnownIndex = index
                        }
                    }
                    if (index == -1) {
                        found = false
                    }
                    // The reusable group is keyed on found, so the composer can switch between
                    // showing the item and deactivating it without dropping the group's slot.
                    composer.startReusableGroup(found)
                    // changed stores found in the slot table and reports whether it differs from
                    // the value stored in the previous composition.
                    val foundChanged = composer.changed(found)
                    if (found) {
                        // The resolved index is passed here, not the possibly stale hint, so the
                        // provider renders the item that currently owns the key.
                        LazyItemKt.skippableItem(provider, factory.saveableStateHolder, index, cachedItem.key, composer, 0)
                    } else {
                        // Deactivation keeps the slots for reuse instead of disposing them.
                        // foundChanged tells the composer whether the state just flipped.
                        composer.deactivateToEndGroup(foundChanged)
                    }
                    // endReusableGroup runs on both paths, which keeps the group opened by
                    // startReusableGroup balanced.
                    composer.endReusableGroup()
                    // Keyed on the item key, so the effect is disposed and recreated only when
                    // this slot starts holding a different item.
                    ComposerKt.disposableEffect(key, DisposableLambda(2, cachedItem), composer)
                }
                Unit
            }
            1 -> {
                // Lazy layout measure block: captured is the ItemContentFactory and capturedExtra
                // is the measure lambda that receives the combined scope.
                val measureScope = p1 as SubcomposeMeasureScope
                val constraints = (p2 as Constraints).value
                val scope = LazyMeasureScope(captured as ItemContentFactory, measureScope)
                // The measure block receives the constraints rewrapped, together with a scope that
                // joins the item factory to the subcompose scope.
                val wrapped = Constraints(constraints)
                (capturedExtra as Function2<Any?, Any?, Any?>).invoke(scope, wrapped) as MeasureResult
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // rememberSaveableStateHolder returns the remembered holder across
                    // recompositions, so each write below stores the same object.
                    val holder = SaveableKt.rememberSaveableStateHolder(composer)
                    // captured is the LazyStateHolder whose wrappedHolder is set here, and
                    // capturedExtra is the content lambda that takes that holder.
                    val stateHolder = captured as LazyStateHolder
                    // The saveable holder must be stored before the content runs, because the
                    // content reads it through stateHolder.
                    stateHolder.wrappedHolder.value = holder
                    (capturedExtra as Function3<Any?, Any?, Any?, Any?>).invoke(stateHolder, composer, 8)
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The captured ImageVector is wrapped in a new VectorPainter each time this
                    // runs, and capturedExtra supplies the ImageConfig. The remaining arguments
                    // are passed as nulls, zeros and false.
                    ImageKt.image(VectorPainter(captured as ImageVector), null, 0L, null, null, 0.0f, 0.0f, null, false, false,
                        capturedExtra as ImageConfig, composer, 8, 0, 1022)
                }
                Unit
            }
            4 -> {
                // captured is content that takes the current progress, and capturedExtra is the
                // State that holds that progress.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading the State value here, inside this composable, means a change in
                    // progress recomposes only this lambda.
                    val progress: Float = ((capturedExtra as State<*>).value as Number).toFloat()
                    (captured as Function3<Any?, Any?, Any?, Any?>).invoke(progress, composer, 0)
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Event log column: captured is the list of events, and capturedExtra is the
                    // click handler that each row binds to its own event.
                    val background = BackgroundKt.background(SizeKt.FillWholeMaxSize, Colors.surface, rectangleShape)
                    val startArrangement = Arrangement.start
                    val dividerThickness = 0.5f
                    // The same 0.5 value is used both as the column's item spacing and as the
                    // divider thickness.
                    val spaced = SpacedArrangement(dividerThickness)
                    // Each group opened here is closed by the endGroups and end calls after the
                    // loop. The fixed keys identify these groups and must stay the same between
                    // compositions.
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(spaced, Alignment.start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val nodeFactory = NodeProperties.constructor
                    val materializer = LayoutKt.materializerOf(background)
                    // Any other applier type cannot hold this layout node, so invalidApplier is
                    // called to report it before a node is started.
                    if (composer.applier !is Applier) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startNode()
                    // A node is created only when it is first inserted. On recomposition the
                    // existing node is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(composer, columnPolicy, NodeProperties.setMeasurePolicy)
                    ComposerKt.updateNode(composer, localMap, NodeProperties.setCompositionLocalMap)
                    val setKeyHash = NodeProperties.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when it differs from
                    // the remembered one, which avoids an unneeded node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // materialize applies the modifier to the node before any children are
                    // emitted.
                    ComposeHelpers.materialize(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    composer.startReplaceableGroup(-1443716901)
                    // Events are shown newest first by iterating a reversed copy. The click
                    // callback is bound to each event.
                    for (event in ListsKt.reversed(captured as List<*>) as List<Event>) {
                        EventRowKt.eventRow(event, BoundCallback(capturedExtra as Function1<Any?, Any?>, 14, event), composer, 8, 0)
                        // A divider follows every row, including the last, so n events produce n
                        // dividers.
                        DividerKt.divider(null, dividerThickness, 0L, composer, 48, 5)
                    }
                    // Closes the loop group, the node and the groups opened above. composer.end
                    // then closes the outermost remaining group.
                    ComposeHelpers.endGroups(composer, false, false, true, false)
                    composer.end(false)
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                // This branch masks with 3 rather than 0xb, because this lambda takes a different
                // set of parameters. 2 still means "unchanged".
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Button row: captured is the PaddingValues added around the button's minimum
                    // size, and capturedExtra is the row content, centred on both axes.
                    val modifier = PaddingKt.padding(SizeKt.defaultMinSize(modifierCompanion,
                        ButtonDefaults.minWidth, ButtonDefaults.minHeight), captured as PaddingValues)
                    val center = Arrangement.center
                    val centerVertically = Alignment.centerVertically
                    // Uses the same node-emission sequence as the event column, but with a row
                    // measure policy instead of a column one.
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = RowKt.rowMeasurePolicy(center, centerVertically, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val nodeFactory = NodeProperties.constructor
                    val materializer = LayoutKt.materializerOf(modifier)
                    if (composer.applier !is Applier) {
                        ComposerKt.invalidApplier()
                    }
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(composer, rowPolicy, NodeProperties.setMeasurePolicy)
                    ComposerKt.updateNode(composer, localMap, NodeProperties.setCompositionLocalMap)
                    val setKeyHash = NodeProperties.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.materialize(0, materializer, SkippableUpdater(composer), composer, 2058660585)
                    (capturedExtra as Function3<Any?, Any?, Any?, Any?>).invoke(rowScope, composer, 6)
                    // endGroups closes the node and the groups opened for this row after the
                    // content has run.
                    ComposeHelpers.endGroups(composer, false, true, false, false)
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Dialog route: captured is the DialogDestination, and capturedExtra is the
                    // back-stack entry it shows.
                    val content = (captured as DialogDestination).content
                    content.invoke(capturedExtra as BackStackEntry, composer, 8)
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // captured must be a back-stack entry whose destination is a
                    // ComposableDestination. Any other destination type makes the cast throw
                    // ClassCastException.
                    val entry = captured as BackStackEntry
                    val destination = entry.destination
                    val composableDestination = destination as ComposableDestination
                    // 72 passes the stability flags for the two arguments. The entry is passed as
                    // well as the scope.
                    composableDestination.content.invoke(capturedExtra as AnimatedScope, entry, composer, 72)
                }
                Unit
            }
            else -> {
                val measureScope = p1 as SubcomposeMeasureScope
                val constraints = (p2 as Constraints).value
                // The content is subcomposed during measurement so it can read the incoming
                // constraints through the scope. The captured measure policy then lays out the
                // results.
                val scope = BoxWithConstraintsScopeImpl(constraints, measureScope)
                // Unit is the slot id passed to subcompose, so the same subcomposition is reused
                // on every measure pass.
                val unit = Unit
                // Index 20 routes back to renderBoxContent, which calls the captured content with
                // this scope.
                val content = ComposeLambda(capturedExtra as Function3<Any?, Any?, Any?, Any?>, 20, scope)
                // measurables holds whatever the subcomposed content emitted, and the captured
                // policy measures them under the same constraints.
                val measurables = measureScope.subcompose(unit, ComposableLambda(-1945019079, true, content))
                (captured as MeasurePolicy).measure(measureScope, measurables, constraints)
            }
        }
    }

    /** Lays out popup content, hidden until the popup is visible. */
    private fun renderContent(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Masked with 3, like the button row content.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Popup body: captured is the PopupLayout, and capturedExtra is the State whose
            // content PopupContent renders.
            val semanticsModifier = SemanticsKt.semantics(ModifierCompanion.INSTANCE, false, PopupSemantics.popupSemantics)
            composer.startReplaceableGroup(-2041182138)
            val popupLayout = captured as PopupLayout
            // changedInstance compares by identity, so a different PopupLayout object invalidates
            // the remembered callback even if it is equal to the old one.
            val layoutChanged = composer.changedInstance(popupLayout)
            var onPositioned = composer.rememberedValue()
            // The position callback is remembered per PopupLayout instance, so it is rebuilt only
            // when the layout object changes.
            if (layoutChanged || onPositioned == ComposerDefaults.Empty) {
                onPositioned = PositionCallback(popupLayout, 1)
                composer.updateRememberedValue(onPositioned)
            }
            val positionCallback = onPositioned as Function1<Any?, Any?>
            // Closes the group that wraps the remembered callback before the layout groups are
            // opened.
            composer.end(false)
            // Alpha 0 keeps the popup measured and positioned but invisible until the visible flag
            // becomes true. This avoids a flash at the wrong position.
            val modifier = AlphaKt.alpha(semanticsModifier.then(OnPositionedElement(positionCallback)),
                if (popupLayout.visible.value as Boolean) 1.0f else 0.0f)
            // The content is wrapped as a keyed composable lambda so the composer can track it as
            // its own group.
            val content = ComposableLambdaKt.composableLambda(composer, 1824588059, PopupContent(capturedExtra as State<*>, 0))
            composer.startReplaceableGroup(437877758)
            val measurePolicy = PopupMeasurePolicy.INSTANCE
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val nodeFactory = NodeProperties.constructor
            val materializer = LayoutKt.materializerOf(modifier)
            if (composer.applier !is Applier) {
                ComposerKt.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerKt.updateNode(composer, measurePolicy, NodeProperties.setMeasurePolicy)
            ComposerKt.updateNode(composer, localMap, NodeProperties.setCompositionLocalMap)
            val setKeyHash = NodeProperties.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeHelpers.materialize(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            // Content runs after materialize and before the closing calls, so the nodes it emits
            // become children of the popup node.
            content.invoke(composer, 6)
            // These four end calls close the groups and the node opened above, in reverse order.
            composer.end(false)
            composer.end(true)
            composer.end(false)
            composer.end(false)
        }
        return Unit
    }

    /** Runs the captured parser, then maps its value while keeping the position. */
    private fun transformResult(p1: Any?, p2: Any?): Any? {
        val str = p1 as String
        val intValue = (p2 as Number).toInt()
        // The parser's value is mapped and its position is kept. For example, a result at position
        // 5 with value "7", mapped by a parse-to-int function, gives position 5 with value 7.
        val result = (captured as Function2<Any?, Any?, Any?>).invoke(str, intValue) as ParseResult
        val position = result.position
        val mapped = (capturedExtra as Function1<Any?, Any?>).invoke(result.value)
        // A new ParseResult is built, and the parser's own result object is left unchanged.
        return ParseResult(position, mapped)
    }

    /** Runs the captured parser, then the second one from the position it reached. */
    private fun mapFirstResult(p1: Any?, p2: Any?): Any? {
        val str = p1 as String
        val intValue = (p2 as Number).toInt()
        // The first parser's value is discarded. The second parser starts from the position where
        // the first stopped, and its result is returned as is.
        val position = ((captured as Function2<Any?, Any?, Any?>).invoke(str, intValue) as ParseResult).position
        // Example: if the first parser stops at 4, the second parses str starting at 4, and both
        // its position and its value are returned.
        return (capturedExtra as Function2<Any?, Any?, Any?>).invoke(str, position) as ParseResult
    }

    /** Lays out popup window content, hidden until its position can be calculated. */
    private fun renderSelectionHandle(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // captured is the PopupWindowLayout, and capturedExtra is the State passed to
            // PopupContent with index 3.
            val semanticsModifier = SemanticsKt.semantics(ModifierCompanion.INSTANCE, false, WindowSemantics.windowSemantics)
            val windowLayout = captured as PopupWindowLayout
            // A new callback is created on every recomposition here, unlike the remembered one in
            // renderContent.
            val positionCallback = WindowPositionCallback(windowLayout, 1)
            // The window is drawn transparent until canCalculatePosition is true, so it does not
            // appear at a stale position.
            val modifier = AlphaKt.alpha(semanticsModifier.then(OnPositionedElement(positionCallback)),
                if (windowLayout.canCalculatePosition) 1.0f else 0.0f)
            val content = ComposableLambdaKt.composableLambda(composer, 606497925, PopupContent(capturedExtra as State<*>, 3))
            composer.startReplaceableGroup(1406149896)
            val measurePolicy = WindowMeasurePolicy.INSTANCE
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val nodeFactory = NodeProperties.constructor
            val materializer = LayoutKt.materializerOf(modifier)
            if (composer.applier !is Applier) {
                ComposerKt.invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposerKt.updateNode(composer, measurePolicy, NodeProperties.setMeasurePolicy)
            ComposerKt.updateNode(composer, localMap, NodeProperties.setCompositionLocalMap)
            val setKeyHash = NodeProperties.setCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeHelpers.materialize(0, materializer, SkippableUpdater(composer), composer, 2058660585)
            // As in renderContent, the content runs inside the node, so the window's nodes are its
            // children. The four end calls that follow close everything opened above.
            content.invoke(composer, 6)
            composer.end(false)
            composer.end(true)
            composer.end(false)
            composer.end(false)
        }
        return Unit
    }

    /** Shows the captured content only while the node is active; otherwise deactivates it. */
    private fun renderConditional(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The NodeState's active flag decides whether the content in capturedExtra runs or its
            // group is deactivated.
            val active = (captured as NodeState).active.value as Boolean
            val isActive: Boolean = active
            // The reusable group is keyed on active. When inactive, the slots are kept for reuse
            // instead of being disposed.
            composer.startReusableGroup(active)
            // activeChanged is true when the flag differs from its value in the previous
            // composition.
            val activeChanged = composer.changed(isActive)
            if (isActive) {
                (capturedExtra as Function2<Any?, Any?, Any?>).invoke(composer, 0)
            } else {
                composer.deactivateToEndGroup(activeChanged)
            }
            composer.endReusableGroup()
        }
        return Unit
    }

    /** True when both arguments equal the captured pair. */
    private fun matchesPair(p1: Any?, p2: Any?): Any? {
        val first = p1 as Node?
        val second = p2 as Node?
        return first == (captured as NodeKind?) && second == (capturedExtra as NodeKind?)
    }

    /** Feeds the pointer change to the velocity tracker, consumes it and stores the offset. */
    private fun drawWithColor(p1: Any?, p2: Any?): Any? {
        // captured must be the VelocityTracker, and capturedExtra is a LongRef that receives the
        // packed offset.
        val change = p1 as PointerChange
        val offset = (p2 as Offset).packedValue
        // The change is fed to the tracker before it is consumed, so velocity includes this event.
        VelocityTrackerKt.addPointerInputChange(captured as VelocityTracker, change)
        change.consume()
        (capturedExtra as Ref.LongRef).element = offset
        return Unit
    }

    /** Scrolls by the difference to the last value and records how far it got. */
    private fun updateFloatAnimation(p1: Any?, p2: Any?): Any? {
        val value = (p1 as Number).toFloat()
        (p2 as Number).toFloat()
        // captured holds the last applied value from one call to the next, and capturedExtra is
        // the scroll scope that applies each delta.
        val previous = captured as Ref.FloatRef
        val last = previous.element
        // scrollBy returns the amount actually used, so the stored value grows only by the
        // distance applied. For example, with last 10 and value 30, a scroll that uses 15 stores
        // 25. The next delta then covers the 5 that was not used.
        previous.element = (capturedExtra as ScrollScope).scrollBy(value - last) + last
        return Unit
    }

    /** Invokes the captured content with the box scope. */
    private fun renderBoxContent(p1: Any?, p2: Any?): Any? {
        // Reached through the index-20 instance built in the fallback measure branch, where
        // captured is the content and capturedExtra is the BoxWithConstraints scope.
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (captured as Function3<Any?, Any?, Any?, Any?>).invoke(capturedExtra as BoxWithConstraintsScopeImpl, composer, 0)
        }
        return Unit
    }
}
