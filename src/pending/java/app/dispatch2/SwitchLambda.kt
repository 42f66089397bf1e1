/*
 * Runs one of many one-argument bodies picked by instance, with method and adapter as captured
 * values and arg as the value passed at call time. Several bodies register something, such as a
 * registry entry, a lifecycle observer, a position provider or a launcher, and return a disposal
 * handle that keeps what is needed to undo it. Others handle key or pointer input and report
 * whether the event was consumed, or they update caches, semantics, navigation options or
 * permission state, or draw an indicator. Bodies that touch shared collections (the typeface
 * cache, frame awaiters, waiters and recomposer state) do all their changes inside synchronized
 * blocks on the owner's lock. Instances 6 and 14 have no case of their own, so they fall to the
 * final lifecycle branch.
 */
package app.dispatch2

import actions.ActionLambda
import activity.ResultLauncher
import android.view.View
import android.view.accessibility.AccessibilityManager
import cache.CacheHolder
import collection.LruMap
import compose.ComposableBlock
import content.OutgoingContent
import coroutines.JobScope
import coroutines.Launcher
import coroutines.PendingContinuation
import deferred.DeferredSwitch
import descriptors.DeserializedClass
import descriptors.LazyAnnotations
import deserialization.Components
import draw.DrawingScope
import draw.Fill
import draw.Stroke
import enums.EnumEntries
import focus.FocusMover
import focus.FocusMoverImpl
import font.DefaultFontFamily
import font.FontResolver
import font.GenericFontFamily
import font.TypefaceRequest
import font.TypefaceResult
import graph.GraphStart
import graphics.ColorValue
import hierarchy.DestinationHierarchy
import http.Headers
import http.HeadersBuilder
import input.CommitTextCommand
import input.DeleteAllCommand
import input.DeleteSurroundingTextCommand
import input.DeleteSurroundingTextInCodePointsCommand
import input.EditCommand
import input.FinishComposingTextCommand
import input.InputCommand
import input.SetComposingRegionCommand
import input.SetComposingTextCommand
import input.SetSelectionCommand
import inspection.InspectionAction
import inspection.InspectionContent
import interaction.InteractionEntry
import java.util.concurrent.CancellationException
import key.KeyInput
import key.KeyInputs
import keys.KeyLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lazylist.ListScope
import logs.LogScreenContent
import logs.SheetHideJob
import logview.LoadLogJob
import logview.LogUiState
import logview.LogViewModel
import material.AccessibilityListener
import material.IndicatorDefaults
import material.SheetState
import material.ViewCallback
import memo.NameSet
import names.Name
import navcompose.GraphComposables
import navhost.HostEntry
import navhost.NoOpDisposable
import navigation.BackStackEntry
import navigation.Destination
import navigation.DestinationGraph
import navigation.GraphBuilder
import navigation.NavigationController
import navigation.NavigationOptions
import navigation.Navigator
import navigation.OptionsBuilder
import permissions.PermissionEntry
import permissions.PermissionsHolder
import platform.DelegatingKeyboardController
import pointer.PointerChange
import popup.PopupDisposable
import popup.PopupLayout
import popup.PositionProvider
import proto.EnumEntryProto
import runtime.FrameAwaiter
import runtime.FrameClock
import runtime.MutableValue
import runtime.RecomposerCore
import runtime.RecomposerState
import runtime.TrackingComposition
import runtime.ValueHolder
import selection.SelectionController
import selection.SelectionTarget
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import sets.ObjectSet
import source.SourceElements
import support.BackStackEntries
import support.LockToken
import synthetic.EnumEntryDescriptors
import textfield.FieldState
import textfield.HandleState
import textfield.IndexedCallback
import textfield.KeyChecks
import tokens.IndicatorTokens
import app.hos.TypefaceFactory
import unit.DpValue
import values.StringValues
import waiting.WaitQueue

/**
 * Shared body of several one-argument lambdas; [instance] selects which one runs,
 * [method] and [adapter] are its captured values.
 */
class SwitchLambda(
    @JvmField val method: Any?,
    @JvmField val instance: Int,
    @JvmField val adapter: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Runs the body chosen by instance; an instance past 28 falls to the final branch, so a new
     * case must take an explicit number below that.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (instance) {
            0 -> {
                // method must be a Registry; adapter is added as it stands, null included.
                val registry = method as Registry
                registry.entries.add(adapter)
                // The entry is added at once and the returned handle keeps the registry and
                // entry, so the disposal step can act on that same entry later.
                SwitchDisposable(registry, 0, adapter)
            }

            1 -> {
                // The sheet is hidden only when the callback reports false; a true value does
                // nothing here.
                if (!(arg as Boolean)) {
                    // The hide job gets the sheet state and a null continuation and is launched in
                    // the scope held in method.
                    Launcher.launch(
                        method as JobScope, null, null, SheetHideJob(adapter as SheetState, null), 3
                    )
                }
                Unit
            }

            2 -> {
                // The checks below read the platform key event, not the wrapper.
                val keyEvent = (arg as KeyInput).nativeEvent
                // Consumes the key only while the field shows a selection and the event is a key
                // of type 1 with code 4; the selection is cleared and true stops further dispatch.
                if ((method as FieldState).handleState() == HandleState.Selection &&
                    keyEvent.keyCode == 4 &&
                    KeyInputs.typeEquals(KeyInputs.type(keyEvent), 1)
                ) {
                    (adapter as SelectionController).deselect(null)
                    true
                } else false
            }

            3 -> {
                val keyEvent = (arg as KeyInput).nativeEvent
                // The device can be null, and then no focus key is handled.
                val device = keyEvent.device
                var handled = false
                // Focus keys are handled only for a real, non-virtual device that reports source
                // 513 and only for events of type 2, so virtual keyboards and other event types
                // pass through unhandled.
                if (device != null && device.supportsSource(513) &&
                    !device.isVirtual &&
                    KeyInputs.typeEquals(KeyInputs.type(keyEvent), 2)
                ) {
                    // method must be a FocusMoverImpl for the arrow branches, because each one
                    // casts it before moving focus.
                    val focus = method as FocusMover
                    if (KeyChecks.isKey(19, keyEvent)) {
                        // Each arrow key code maps to its own focus direction value; handled
                        // reflects whether focus actually moved, so an edge of the layout lets the
                        // key fall through.
                        handled = (focus as FocusMoverImpl).moveFocus(5)
                    } else if (KeyChecks.isKey(20, keyEvent)) {
                        handled = (focus as FocusMoverImpl).moveFocus(6)
                    } else if (KeyChecks.isKey(21, keyEvent)) {
                        handled = (focus as FocusMoverImpl).moveFocus(3)
                    } else if (KeyChecks.isKey(22, keyEvent)) {
                        handled = (focus as FocusMoverImpl).moveFocus(4)
                    } else if (KeyChecks.isKey(23, keyEvent)) {
                        // Key code 23 always counts as handled, even with no keyboard controller
                        // or no active session, so it never reaches other handlers.
                        val controller = (adapter as FieldState).keyboardController
                        if (controller != null) {
                            // The controller in adapter must be a DelegatingKeyboardController,
                            // because its input service is read through that type.
                            val inputService = (controller as DelegatingKeyboardController).inputService
                            // Only show the keyboard while an input session is active
                            if (inputService.session.get() != null) {
                                inputService.platformService.send(InputCommand.ShowKeyboard)
                            }
                        }
                        handled = true
                    }
                }
                // False unless one of the keys above matched on a qualifying device.
                handled
            }

            // Returns a disposal handle only; nothing is registered here, so any undo happens when
            // the handle is disposed.
            4 -> SwitchDisposable(method as ValueHolder, 1, adapter as InteractionEntry)

            5 -> {
                // arg is the builder that both header sources write into; this branch returns
                // nothing from it.
                val builder = arg as HeadersBuilder
                val headers: StringValues = method as Headers
                // Request headers are copied first and the content's own headers second, both
                // through the same callback into one builder.
                headers.forEach(IndexedCallback(11, builder))
                // The content's headers are read after the request headers, so in the builder they
                // come after them.
                val contentHeaders: StringValues = (adapter as OutgoingContent).headers()
                contentHeaders.forEach(IndexedCallback(11, builder))
                Unit
            }

            7 -> {
                val change = arg as PointerChange
                // The pointer change is consumed only when the hit test on the target succeeds;
                // other changes stay available to other handlers.
                if ((method as HostBridge).hitTest(change.position, adapter as SelectionTarget)) change.consume()
                Unit
            }

            8 -> {
                val name = arg as Name
                // The enum entries map names to protos, and their member names are passed to every
                // descriptor created here.
                val enumEntries = method as EnumEntries
                // A name with no proto yields null, so an unknown enum entry name produces no
                // descriptor.
                val proto = (enumEntries.entriesByName as LinkedHashMap<*, *>)[name] as EnumEntryProto?
                if (proto != null) {
                    val owner = adapter as DeserializedClass
                    // The descriptor uses the owner's storage manager both for itself and for its
                    // lazily built annotations, which come from a DeferredSwitch over the owner
                    // and the entry's proto.
                    EnumEntryDescriptors.create(
                        (owner.context.components as Components).storageManager,
                        owner,
                        name,
                        enumEntries.memberNames as NameSet,
                        LazyAnnotations(
                            (owner.context.components as Components).storageManager,
                            DeferredSwitch(owner, 10, proto)
                        ),
                        SourceElements.none
                    )
                } else null
            }

            9 -> {
                // The request's family, style and weight are read once and passed on to the host's
                // typeface factory.
                val resolver = method as FontResolver
                val request = adapter as TypefaceRequest
                val host = resolver.host
                val family = request.fontFamily
                val factory = host.delegate as TypefaceFactory
                val style = request.fontStyle
                val weight = request.fontWeight
                // A null or default family asks the factory for no family name, a generic family
                // asks for its own name; any other family leaves result null and throws below.
                val result = if (family == null || family is DefaultFontFamily) {
                    TypefaceResult(factory.create(null, weight, style), true)
                } else if (family is GenericFontFamily) {
                    TypefaceResult(factory.create(family.name, weight, style), true)
                } else null
                // A null result throws here, so this branch never returns null.
                result ?: throw IllegalStateException("Could not load font")
            }

            10 -> {
                // arg is the typeface result just loaded, and adapter is the request it was loaded
                // for; the request is used as the cache key.
                val result = arg as TypefaceResult
                val holder = method as CacheHolder
                val lock = holder.lock as LockToken
                val request = adapter as TypefaceRequest
                // Both the put and the remove happen under the holder's lock, so concurrent
                // lookups see the cache either before or after the change.
                synchronized(lock) {
                    // A result that cannot be cached also drops any older entry for the same
                    // request, so a stale typeface is not served again.
                    if (result.cacheable()) {
                        (holder.cache as LruMap).put(request, result)
                    } else {
                        (holder.cache as LruMap).remove(request)
                    }
                }
                Unit
            }

            11 -> {
                val command = arg as EditCommand
                // The command that equals the captured one is marked with " > "; every other line
                // gets three spaces, so the entries stay aligned.
                val builder = StringBuilder(if ((method as EditCommand) === command) " > " else "   ")
                adapter as CacheHolder
                // Example: a CommitTextCommand with text "abc" and cursor 1 becomes
                // "CommitTextCommand(text.length=3, newCursorPosition=1)"; only the text length
                // goes into the line, never the text itself.
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${command.annotatedText.text.length}, newCursorPosition=${command.newCursorPosition})"

                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${command.annotatedText.text.length}, newCursorPosition=${command.newCursorPosition})"

                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                // The marker or padding is followed by the description, for example " >
                // DeleteAllCommand()".
                builder.append(description).toString()
            }

            12 -> {
                val options = arg as OptionsBuilder
                val anim = options.anim
                // Enter and exit animations are set to 0 and the pop animations to -1, so the two
                // pairs are set apart.
                anim.enterAnim = 0
                anim.exitAnim = 0
                anim.popEnterAnim = -1
                anim.popExitAnim = -1
                // The pop options are set only when method is a DestinationGraph; for any other
                // destination, only the animations change.
                val destination = method as Destination
                if (destination is DestinationGraph) {
                    val controller = adapter as NavigationController
                    // True when the current destination's parent appears anywhere in the graph's
                    // hierarchy.
                    val inHierarchy = DestinationHierarchy.of(destination).any {
                        it == controller.currentDestination()?.parent
                    }
                    // Pop back to the graph's start unless already inside this graph
                    if (!inHierarchy) {
                        // Popping stops at the start destination, which itself stays on the stack
                        // since inclusive is false, and saveState keeps the popped entries
                        // restorable.
                        options.popUpToId = GraphStart.findStartDestination(controller.graph()).id
                        options.inclusive = false
                        options.inclusive = false
                        options.saveState = true
                    }
                }
                Unit
            }

            13 -> {
                val entry = arg as BackStackEntry
                // A destination that is not a Destination makes the branch return null without
                // calling the navigator.
                val destination = entry.destination as? Destination
                var result: Any? = null
                if (destination != null) {
                    val arguments = entry.arguments()
                    val options = adapter as NavigationOptions
                    val navigator = method as Navigator
                    // A null target means the navigator did not navigate, and the result stays
                    // null.
                    val target = navigator.navigate(destination, arguments, options)
                    if (target != null) {
                        // The same destination reuses the entry; a different one gets a new back
                        // stack entry whose arguments include the target's defaults.
                        result = if (target == destination) {
                            entry
                        } else {
                            val state = navigator.state()
                            // The target's default arguments are added to the entry's arguments,
                            // so the new entry gets both.
                            val targetArguments = target.addDefaultArguments(entry.arguments())
                            val controller = state.controller
                            // The new entry takes its context, host lifecycle state and view model
                            // store from the navigator state's controller.
                            BackStackEntries.create(
                                controller.context, target, targetArguments,
                                controller.hostLifecycleState(), controller.viewModelStoreProvider
                            )
                        }
                    }
                }
                result
            }

            15 -> {
                val scope = arg as ListScope
                val items = method as List<*>
                // One list item is added per element; the key lambda and the item content both
                // read the same captured list, and adapter is passed to each item's content.
                scope.items(
                    items.size,
                    KeyLambda(5, items),
                    ComposableBlock(-632812321, true, InspectionContent(items, 1, adapter as Function1<*, *>))
                )
                Unit
            }

            // The returned handle holds the view and the callback together in a ViewCallback.
            16 -> IndexedDisposable(3, ViewCallback(method as View, adapter as Function0<*>))

            17 -> {
                val receiver = arg as SemanticsReceiver
                // The string in method becomes the node's description.
                SemanticsKeys.setDescription(receiver, method as String)
                // The click action wraps the adapter function, so an accessibility click runs the
                // same callback.
                receiver.set(
                    SemanticsActions.onClick,
                    AccessibilityAction(null, ActionLambda(20, adapter as Function0<*>))
                )
                Unit
            }

            18 -> {
                val scope = arg as DrawingScope
                // The stroke width is turned into pixels with the scope's density, so the ring and
                // the fill below use the same unit.
                val strokeWidth = scope.toPx(IndicatorDefaults.strokeWidth)
                val color = method as MutableValue
                // The ring is drawn with the stroke centred half a stroke inside the outer radius,
                // so it stays within the indicator size; for example an 8 px stroke on a 20 px
                // radius draws the circle at 16 px.
                val radius = scope.toPx(IndicatorTokens.size / 2f)
                val halfStroke = strokeWidth / 2f
                // The ring takes its color from the current value of the MutableValue in method,
                // so a changed color is used on the next draw.
                DrawingScope.drawCircle(
                    scope, (color.value as ColorValue).value, radius - halfStroke, 0L,
                    Stroke(strokeWidth, 0.0f, 0, 0, 30), 108
                )
                val width = adapter as MutableValue
                // The filled centre is drawn only for a positive width; zero or less leaves only
                // the ring.
                if ((width.value as DpValue).value.compareTo(0f) > 0) {
                    // Example: a 6 dp width with an 8 px stroke gives a fill radius of toPx(6 dp)
                    // minus 4 px, so the fill's edge lines up with the middle of the ring's
                    // stroke.
                    DrawingScope.drawCircle(
                        scope, (color.value as ColorValue).value,
                        scope.toPx((width.value as DpValue).value) - halfStroke, 0L, Fill.instance, 108
                    )
                }
                Unit
            }

            19 -> {
                // The state is read again and listeners are added on every resume, so values
                // changed while paused are picked up.
                if ((arg as androidx.lifecycle.o_2) == androidx.lifecycle.o_2.ON_RESUME) {
                    val listener = method as AccessibilityListener
                    val manager = adapter as AccessibilityManager
                    // Both flags are read from the manager before the listeners are added.
                    listener.enabled.value = manager.isEnabled
                    listener.touchExplorationEnabled.value = manager.isTouchExplorationEnabled
                    manager.addTouchExplorationStateChangeListener(listener)
                    manager.addAccessibilityStateChangeListener(listener)
                }
                Unit
            }

            20 -> {
                (method as NavigationController).setLifecycleOwner(adapter as androidx.lifecycle.v_2)
                NoOpDisposable()
            }

            // Nothing is registered here; the handle keeps the MutableValue and the host entry for
            // its disposal step.
            21 -> SwitchDisposable(method as MutableValue, 3, adapter as HostEntry)

            22 -> {
                val clock = method as FrameClock
                // The awaiter is passed through a reference, so its current value is read only
                // when this body runs.
                val awaiterRef = adapter as Ref.ObjectRef<*>
                // The awaiter is removed under the clock's lock; an unset reference throws instead
                // of being skipped.
                synchronized(clock.lock) {
                    val awaiter = awaiterRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property awaiter has not been initialized")
                    // Only this one awaiter is removed; any others stay registered with the clock.
                    clock.awaiters.remove(awaiter as FrameAwaiter)
                }
                Unit
            }

            23 -> {
                val queue = method as WaitQueue
                val continuation = adapter as PendingContinuation
                synchronized(queue.lock) {
                    // Removal under the queue lock keeps it in step with code that adds waiters
                    // under the same lock.
                    queue.waiters.remove(continuation)
                }
                Unit
            }

            24 -> {
                val runnerCause = arg as Throwable?
                val recomposer = method as RecomposerCore
                val throwable = adapter as Throwable?
                synchronized(recomposer.stateLock) {
                    // Keep the runner's own failure attached unless it was just a cancellation
                    recomposer.closeCause = throwable?.apply {
                        if (runnerCause != null && runnerCause !is CancellationException) {
                            addSuppressed(runnerCause)
                        }
                    }
                    // The shutdown state is published while the state lock is still held, after
                    // closeCause is set, so readers of the lock see both together.
                    recomposer.state.publish(RecomposerState.ShutDown)
                }
                Unit
            }

            25 -> {
                (method as TrackingComposition).recordRead(arg)
                (adapter as ObjectSet?)?.add(arg)
                Unit
            }

            26 -> {
                val popup = method as PopupLayout
                // The new provider is set first, so the updatePosition call below uses it.
                popup.setPositionProvider(adapter as PositionProvider)
                // The position is recalculated right away so the popup uses the new provider
                // before the next layout.
                popup.updatePosition()
                // The returned handle is a fresh PopupDisposable.
                PopupDisposable()
            }

            27 -> {
                val launcher = adapter as ResultLauncher
                val holder = method as PermissionsHolder
                // The launcher is stored on the holder; the returned handle clears it on disposal.
                holder.launcher = launcher
                // The handle holds the holder, which owns the launcher field it clears.
                IndexedDisposable(7, holder)
            }

            28 -> {
                // arg maps each permission to its result, and a value may be null.
                val results = arg as Map<String, Boolean?>
                val holder = method as PermissionsHolder
                for (permission in results.keys) {
                    // Permissions the holder does not track have no entry and are skipped.
                    val entry = holder.permissions.firstOrNull {
                        (it as PermissionEntry).permission == permission
                    } as PermissionEntry?
                    if (entry != null && results[permission] != null) {
                        // The status is read again from currentStatus, not taken from the map; the
                        // map only chooses which entries to refresh.
                        entry.status.value = entry.currentStatus()
                    }
                }
                (adapter as Function1<Any?, Any?>).invoke(results)
                Unit
            }

            else -> {
                val lifecycle = method as androidx.lifecycle.q
                val observer = adapter as androidx.lifecycle.t_2
                // The observer is added now and the returned handle keeps both, so the same pair
                // can be removed on disposal.
                lifecycle.a(observer)
                SwitchDisposable(lifecycle, 4, observer)
            }
        }
}
