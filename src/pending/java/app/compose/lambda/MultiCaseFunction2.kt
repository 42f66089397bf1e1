/*
 * Packs many unrelated two-argument callbacks into one class, chosen by caseIndex, with captured
 * holding the single object each case works on. The cases cover drag and pointer handling, HTTP
 * header copying, composable content bodies, snapshot change notifications, a flow context check,
 * modifier folding and alignment. Every case casts p1, p2 and captured to the types it expects, so
 * pairing a caseIndex with the wrong captured object fails with ClassCastException only when the
 * lambda is invoked. Any index with no case of its own, including any above 22, runs the final
 * box-alignment branch.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose.lambda

import androidx.compose.foundation.layout.d_2
import animation.ExitPhase
import animation.LayoutCalls
import animation.VisibilityTransition
import callbacks.MergedAction
import channels.SetChannel
import client.RequestData
import colors.ColorValues
import content.ContentBlock
import drawing.LineSegment
import flows.CheckedCollector
import fonts.FontWeights
import geometry.PointOffset
import headers.HeaderValues
import http.HeaderListBuilder
import http.RequestBuilder
import identity.IdentitySet
import io.TextSink
import items.TitledItem
import jobs.WorkJob
import jobs.WorkJobKey
import kotlin.coroutines.CoroutineContext
import layouts.BoxLayout
import layouts.RowArrangements
import layouts.RowContentScope
import layouts.RowLayout
import material.textLabel
import measure.LayoutMaterializers
import modifiers.Alignments
import modifiers.BoxAlign
import modifiers.ComposedElement
import modifiers.EmptyModifier
import modifiers.ModifierElement
import modifiers.ModifierMaterializer
import modifiers.UiModifier
import modifiers.VerticalAlign
import nodes.UiNodeOps
import options.DisplayOption
import packing.IntPacking
import parsing.ParseFailure
import parsing.ParsedToken
import pointer.PointerChange
import registry.SubscriberRegistry
import request.HeaderSource
import runtime.ComposeHelpers
import runtime.ComposerHandle
import runtime.NodeApplier
import runtime.RecomposeScheduler
import runtime.RecomposerPhase
import runtime.SkippableNodeUpdater
import scopes.ScopedCoroutine
import shared.HeaderChecks
import snapshot.SnapshotList
import snapshot.StateChangeObserver
import snapshot.TrackedStateObject
import stringvalues.ValuesBuilder
import sync.Subscriber
import textunits.TextSizes
import units.LayoutDir
import units.PixelOffset
import units.PixelSize

/**
 * caseIndex and captured are fixed at construction; each invocation re-reads both.
 */
class MultiCaseFunction2(
    val caseIndex: Int,
    val captured: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Case 0 passes the drag amount's packed value to DragObserver.onDrag and ignores p1.
        0 -> run {
            (captured as DragObserver).onDrag((p2 as PointOffset).packedValue)
            Unit
        }
        // Case 1 copies a header into the RequestBuilder unless the name is exactly
        // "Content-Length". The comparison is case-sensitive, so "content-length" is still added.
        1 -> run {
            val name = p1 as String
            val value = p2 as String
            if (name != "Content-Length") {
                (captured as RequestBuilder).addHeader(name, value)
            }
            Unit
        }
        2 -> run {
            val composer = p1 as ComposerHandle
            val changedA = (p2 as Number).toInt()
            // Composable bodies skip when the changed bits masked with 0xb equal 2 and the
            // composer is skipping. For example, changed 6 gives 6 and 0xb = 2, so a skipping
            // composer skips, while changed 3 gives 3 and the body is composed.
            if ((changedA and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Shows the DisplayOption's name as a 17 sp label in the label font weight.
                textLabel(
                    (captured as DisplayOption).name, null, 0L, TextSizes.sp(17), null, FontWeights.labelWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030,
                )
            }
            Unit
        }
        // Case 3 emits a row layout node using modifier d_2.b with the default arrangement and
        // alignment. It then runs the captured three-argument content lambda with RowContentScope,
        // the composer and 6.
        3 -> run {
            val composer = p1 as ComposerHandle
            val changed = (p2 as Number).toInt()
            if ((changed and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = d_2.b
                val arrangement = RowArrangements.defaultArrangement
                val contentAlignment = Alignments.rowAlignment
                composer.startReplaceableGroup(693286680)
                val measurePolicy = RowLayout.measurePolicy(arrangement, contentAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val currentCompositeKeyHash = composer.compositeKeyHash
                val currentComposition = composer.currentLocalMap()
                val layoutEmitter = UiNodeOps.nodeFactory
                val materialized = LayoutMaterializers.materializerOf(modifier)
                // The node operations below need a NodeApplier; any other applier goes through
                // ComposeHelpers.invalidApplier.
                if (composer.applier !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new node is created from the factory; on recomposition
                // the existing node is reused.
                if (composer.inserting) {
                    composer.createNode(layoutEmitter)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.updateNode(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                ComposeHelpers.updateNode(composer, currentComposition, UiNodeOps.setLocalMap)
                val block = UiNodeOps.setKeyHash
                // The key hash is written when inserting or when the remembered value differs from
                // the current hash; otherwise the node keeps the value it already has.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    LayoutCalls.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, block)
                }
                LayoutCalls.startContent(0, materialized, SkippableNodeUpdater(composer), composer, 2058660585)
                val boxScope = RowContentScope
                (captured as Function3<Any?, Any?, Any?, Any?>)(boxScope, composer, 6)
                LayoutCalls.endContent(composer, false, true, false, false)
            }
            Unit
        }
        // Case 4 consumes the pointer change and appends to the snapshot list a LineSegment from
        // the position combined with the drag amount to the current position.
        4 -> run {
            val state = p1 as PointerChange
            val dragAmount = (p2 as PointOffset).packedValue
            state.consume()
            val position = state.position
            (captured as SnapshotList).add(LineSegment(PointOffset.combine(position, dragAmount), position))
            Unit
        }
        // Case 5 emits a box layout node using modifier d_2.a and the box alignment. Inside it,
        // the TitledItem's title is shown at 20 sp in the title color and weight.
        5 -> run {
            val composer = p1 as ComposerHandle
            val changed = (p2 as Number).toInt()
            if ((changed and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val modifier = d_2.a
                val rowAlignment = Alignments.boxAlignment
                composer.startReplaceableGroup(733328855)
                val measurePolicy = BoxLayout.measurePolicy(rowAlignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val currentCompositeKeyHash = composer.compositeKeyHash
                val currentComposition = composer.currentLocalMap()
                val layoutEmitter = UiNodeOps.nodeFactory
                val materialized = LayoutMaterializers.materializerOf(modifier)
                if (composer.applier !is NodeApplier) {
                    ComposeHelpers.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(layoutEmitter)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.updateNode(composer, measurePolicy, UiNodeOps.setMeasurePolicy)
                ComposeHelpers.updateNode(composer, currentComposition, UiNodeOps.setLocalMap)
                val block = UiNodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    LayoutCalls.applyKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, block)
                }
                LayoutCalls.startContent(0, materialized, SkippableNodeUpdater(composer), composer, 2058660585)
                val title = (captured as TitledItem).title
                val weight = FontWeights.titleWeight
                val size = TextSizes.sp(20)
                textLabel(
                    title, null, ColorValues.titleColor, size, null, weight, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 200064, 0, 131026,
                )
                LayoutCalls.endContent(composer, false, true, false, false)
            }
            Unit
        }
        // Case 6 returns normally only when the composer skips the group; otherwise it throws
        // NullPointerException.
        6 -> run {
            val composer = p1 as ComposerHandle
            val changed = (p2 as Number).toInt()
            if ((changed and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                throw NullPointerException()
            }
            Unit
        }
        // Case 7 handles a set of changed objects for a RecomposeScheduler. Under stateLock, and
        // only when the phase compares at or above Idle, it records in snapshotInvalidations each
        // element that is not a TrackedStateObject or that reports isReadIn(1). It then takes
        // pendingWorkContinuation. Below Idle nothing is recorded and nothing is resumed.
        7 -> run {
            val values = p1 as Set<*>
            val composer = captured as RecomposeScheduler
            synchronized(composer.stateLock) {
                val frameAction = if (((composer.stateFlow.value as RecomposerPhase).compareTo(RecomposerPhase.Idle)) >= 0) {
                    // An IdentitySet is walked by index over items up to count. Both branches
                    // apply the same filter.
                    if (values is IdentitySet<*>) {
                        val elements = values.items
                        val size = values.count
                        for (index in 0 until size) {
                            val element = elements[index]
                            val translation = element as? TrackedStateObject
                            if (translation == null || translation.isReadIn(1)) {
                                composer.snapshotInvalidations.add(element)
                            }
                        }
                    } else {
                        for (elem in values) {
                            val translation = elem as? TrackedStateObject
                            if (translation == null || translation.isReadIn(1)) {
                                composer.snapshotInvalidations.add(elem)
                            }
                        }
                    }
                    composer.pendingWorkContinuation()
                } else {
                    null
                }
                // The continuation, if any, is resumed with Unit only after the synchronized block
                // has released stateLock.
                frameAction
            }?.resumeWith(Result.success(Unit))
            Unit
        }
        // Case 8 forwards the whole set to the channel once any element is untracked or reports
        // isReadIn(4). The scan stops at the first such element, and the result of trySend is not
        // checked.
        8 -> run {
            val values = p1 as Set<*>
            var hasForgets = false
            for (obj in values) {
                val translation = obj as? TrackedStateObject
                if (translation == null || translation.isReadIn(4)) {
                    hasForgets = true
                    break
                }
            }
            if (hasForgets) {
                (captured as SetChannel).trySend(values)
            }
            Unit
        }
        // Case 9 appends every value under the name to the request's header values.
        9 -> run {
            val name = p1 as String
            val values = p2 as List<String>
            (captured as RequestData).headerValues.appendAll(name, values)
            Unit
        }
        // Case 10 tries the extractors in order. The first one that returns, even with null, ends
        // the search, while a ParseFailure moves on to the next. A null result, an empty array or
        // failure by every extractor ends in ParseFailure "no alternatives matched". Exceptions of
        // other types propagate.
        10 -> run {
            val name = p1 as String
            val method = (p2 as Number).toInt()
            val extractors = captured as Array<Function2<Any?, Any?, Any?>>
            var extracted: ParsedToken? = null
            for (tokenExtractor in extractors) {
                try {
                    extracted = tokenExtractor(name, method) as ParsedToken?
                    break
                } catch (ignored: ParseFailure) {
                }
            }
            extracted ?: throw ParseFailure(name, method, "no alternatives matched")
        }
        // Case 11 appends the values under the name to the captured HeaderValues.
        11 -> run {
            val name = p1 as String
            val values = p2 as List<String>
            (captured as HeaderValues).appendAll(name, values)
            Unit
        }
        // Case 12 merges the change set into observer.pendingChanges without locking. null becomes
        // the set itself, a single set becomes a two-element list, and a list gets the set
        // appended. For example, pending holding set A plus values B gives [A, B]. After a
        // successful swap, drainChanges decides whether a MergedAction(27, observer) is handed to
        // onChangedExecutor.
        12 -> run {
            val values = p1 as Set<*>
            val observer = captured as StateChangeObserver
            while (true) {
                val pending = observer.pendingChanges
                val old = pending.get()
                val new = when (old) {
                    null -> values
                    is Set<*> -> listOf(old, values)
                    is List<*> -> (old as Collection<Any?>) + listOf(values)
                    else -> ComposeHelpers.composeRuntimeError("Unexpected notification")
                }
                // Retry the swap only while no other thread has replaced the pending changes.
                do {
                    // If the swap fails while pending still holds old, it is retried with the same
                    // new value. Once another writer has replaced old, the outer loop rebuilds new
                    // from the fresh value.
                    if (pending.compareAndSet(old, new)) {
                        if (StateChangeObserver.drainChanges(observer)) {
                            observer.onChangedExecutor.invoke(MergedAction(27, observer))
                        }
                        return@run Unit
                    }
                } while (pending.get() === old)
            }
        }
        // Case 13 works as a fold step over modifiers. A ComposedElement is expanded by calling
        // its factory with EmptyModifier, the composer and 0, and the result is materialized. The
        // element, expanded or not, is then chained after the accumulated modifier.
        13 -> run {
            val outer = p1 as UiModifier
            var inner: UiModifier = p2 as ModifierElement
            if (inner is ComposedElement) {
                val operation = inner.factory as Function3<UiModifier, ComposerHandle, Int, UiModifier>
                val composer = captured as ComposerHandle
                inner = ModifierMaterializer.materialize(composer, operation(EmptyModifier, composer, 0))
            }
            outer.then(inner)
        }
        // Case 14 counts the context elements that agree with the collector's context. A non-job
        // element adds 1 when it is the same instance stored under its key; otherwise the result
        // becomes Int.MIN_VALUE, which later +1 steps leave negative.
        14 -> run {
            val count = (p1 as Number).toInt()
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectorKey = (captured as CheckedCollector).collectContext[key]
            // For the job key, the emitting job is walked upward and check fails unless it reaches
            // the collector's job. For example, with count 2 and a matching non-null expected job
            // the result is 3; with no expected job the result stays 2.
            if (key == WorkJobKey) {
                val expectedParent = collectorKey as WorkJob?
                var actualParent: WorkJob? = element as WorkJob
                while (true) {
                    if (actualParent == null) {
                        break
                    }
                    // Only ScopedCoroutine jobs are stepped over to their parent. The walk stops
                    // at the expected job, at a job of any other kind, or at null.
                    if (actualParent !== expectedParent && actualParent is ScopedCoroutine<*>) {
                        actualParent = actualParent.parent
                        continue
                    }
                    break
                }
                check(actualParent === expectedParent) {
                    "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $actualParent, expected child of $expectedParent.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                }
                if (expectedParent != null) count + 1 else count
            } else {
                if (element !== collectorKey) Int.MIN_VALUE else count + 1
            }
        }
        // Case 15 appends the values under the name to the captured ValuesBuilder.
        15 -> run {
            val name = p1 as String
            val values = p2 as List<String>
            (captured as ValuesBuilder).appendAll(name, values)
            Unit
        }
        // Case 16 appends only values not already stored under the name. The present set is built
        // once, so repeats within values are not filtered. For example, existing [a] and values
        // [a, b, b] append [b, b].
        16 -> run {
            val name = p1 as String
            val values = p2 as List<String>
            val builder = (captured as HeaderSource).headers
            val existing = (builder.valueMap as Map<*, *>)[name] as List<*>?
            val present = existing?.toSet() ?: emptySet()
            val missing = ArrayList<String>()
            for (value in values) {
                if (!present.contains(value)) {
                    missing.add(value)
                }
            }
            builder.appendAll(name, missing)
            Unit
        }
        // Case 17 sets each subscriber's flag for key p1 to enabled != current, with a missing
        // flag read as false. When enabled is true the flag is toggled; when it is false the flag
        // keeps its current value.
        17 -> run {
            val enabled = p2 as Boolean
            for (subscriber in (captured as SubscriberRegistry).subscribers as Set<Subscriber>) {
                val flag = enabled != (subscriber.state.flags[p1] == true)
                subscriber.state.setFlag(p1, flag)
            }
            Unit
        }
        // Case 18 checks the name once per value before each unchecked add, so an empty list adds
        // nothing and never checks the name.
        18 -> run {
            val name = p1 as String
            val values = p2 as List<String>
            for (value in values) {
                val builder = captured as HeaderListBuilder
                HeaderChecks.checkName(name)
                HeaderChecks.addUnchecked(builder, name, value)
            }
            Unit
        }
        // Case 19 writes one header line with values joined by semicolons. For example, name
        // "Accept" with values a and b writes "Accept: a;b\r\n" from index 0 to its length.
        19 -> run {
            val name = p1 as String
            val values = p2 as List<*>
            val line = values.joinToString(";", name + ": ", "\r\n")
            val length = line.length
            (captured as TextSink).writeRange(0, length, line)
            Unit
        }
        // Case 20 is true only when both the initial and target phases are PostExit and the
        // transition is not active.
        20 -> run {
            val initial = p1 as ExitPhase
            val target = p2 as ExitPhase
            initial == ExitPhase.PostExit && target == ExitPhase.PostExit &&
                !(captured as VisibilityTransition).transition.isActive
        }
        // Case 21 renders the ContentBlock with 8 unless the composer skips the group.
        21 -> run {
            val composer = p1 as ComposerHandle
            val changed = (p2 as Number).toInt()
            if ((changed and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                (captured as ContentBlock).render(8, composer)
            }
            Unit
        }
        // Case 22 aligns vertically within the lower 32 bits of the packed size and always uses 0
        // for the packed x value.
        22 -> run {
            val size = (p1 as PixelSize).packedValue
            val y = (captured as VerticalAlign).align(0, (size and 0xffffffffL).toInt())
            PixelOffset(IntPacking.pack(0, y))
        }
        else -> run {
            // The final branch aligns a zero size inside the given size for the given layout
            // direction and wraps the packed result as a PixelOffset.
            val size = (p1 as PixelSize).packedValue
            val direction = p2 as LayoutDir
            PixelOffset((captured as BoxAlign).align(0L, size, direction))
        }
    }
}
