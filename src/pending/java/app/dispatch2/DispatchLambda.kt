/*
 * Runs a no-argument computation picked by fd over the single captured ctx, and returns its value
 * at once. Some branches build objects, such as a saveable state holder, a scroller position, a
 * coroutine context, an input connection or a type projection. Others collect member names,
 * overrides or annotations from class descriptors and protos. The rest run side effects, such as
 * launching a logout, invalidating text nodes, pinging a connection or submitting a form, and then
 * return Unit or true. Branches share no state, and the only required order of steps lies inside
 * each branch; fd 23 has no case, so it goes to the else branch like any other unlisted value.
 */
package app.dispatch2

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.actionbar.ActionBarConfig
import app.classes.DeserializedClass
import app.classes.FunctionEntry
import app.classes.PassExecution
import app.common.Helpers
import app.deserialization.ClassBlocklist
import app.deserialization.DeserializationComponents
import app.dispatch.DisplayItem
import app.dispatch.PropertyMember
import app.dispatch.Transition
import app.dispatch.TypeParameterItem
import app.driver.LoginState
import app.driver.LogoutSuspendLambda
import app.driver.MainViewModel
import app.errors.ErrorKind
import app.errors.ErrorTypes
import app.geometry.GeometryUtils
import app.gestures.ScrollOrientation
import app.handler.ExceptionHandlerElement
import app.holder.ValueHolder
import app.http2.ConnectionWorker
import app.ime.ImeHost
import app.input.TextToolbarItem
import app.invalidation.NodeInvalidation
import app.layout.EditorState
import app.layout.LayoutHelper
import app.measure.SizeSource
import app.members.FunctionItem
import app.names.NameResolver
import app.node.AnnotatedTextNode
import app.node.SimpleTextNode
import app.overrides.OverrideResolver
import app.packages.ReplicationWorker
import app.paragraph.ShaperResult
import app.pass.DispatchPass
import app.platform.ManagerConnection
import app.region.RegionConfig
import app.scope.FakeOverrideCollector
import app.scope.FilteredScope
import app.dispatch.IntervalContent
import app.segment.SegmentProps
import app.service.ServiceScope
import app.session.SessionProvider
import app.shared.ComposeHelpersKt
import app.textfield.ScrollerPosition
import app.dispatch.StateValueSelector
import app.types.ComputedField
import app.types.SupertypeSet
import app.types.TypeFactory
import app.types.TypeHolder
import app.types.TypeProjectionHolder
import app.util.CollectionCompaction
import app.validation.InputChecks
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * One class serves many call sites: fd picks the branch, and ctx must be the type that branch
 * casts to, or the cast throws ClassCastException.
 */
class DispatchLambda(val fd: Int, val ctx: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (fd) {
        // The holder starts from the registry and an empty map of values.
        0 -> LazySaveableStateHolder(ctx as SaveableStateRegistry, emptyMap())
        1 -> {
            val vm = ctx as MainViewModel
            val state = vm.state
            val loading = LoginState.Loading
            // Logout is launched only when the state is not already Loading, so repeated calls
            // while a logout runs start no second coroutine.
            if (state.value.state != loading) {
                // The state is set to Loading before launching, so a call made while the coroutine
                // starts sees Loading and returns.
                state.value = state.value.copy(state = loading)
                // The coroutine is launched in the view model's own scope and gets the view model
                // with a null continuation.
                vm.scope.launch(block = LogoutSuspendLambda(vm, null))
            }
            Unit
        }
        // The array has one null slot per flow, so it is sized to match ctx exactly; an empty
        // array of flows gives an empty array.
        2 -> arrayOfNulls<Any?>((ctx as Array<Flow<*>>).size)
        3 -> {
            val pass = ctx as DispatchPass
            // Returns whatever the pass's delegate computes; this branch adds no caching of its
            // own.
            pass.delegate.compute()
        }
        4 -> {
            val w = ctx as IntervalContent
            // The declared functions are computed once and reused both for the filter in every
            // group and for the final result.
            val regions = w.computeDeclaredFunctions()
            // The collector appends generated overrides to this list; the capacity of 3 only sets
            // the list's starting size.
            val sheetRef = ArrayList<Any?>(3)
            val supertypes = w.containingClass.typeConstructor.supertypes
            val members = ArrayList<Any?>()
            for (supertype in supertypes) {
                // Members from all supertypes go into one list, so the same name inherited from
                // two supertypes ends up in one group below.
                members.addAll(ComposeHelpersKt.contributedDescriptors(supertype.memberScope))
            }
            // Inherited members are grouped by name, and each group is split into Transition and
            // other items, so overrides are generated once per name and kind.
            for (s in members.filterIsInstance<DisplayItem>().groupBy { it.name }) {
                for (part in s.value.groupBy { it is Transition }) {
                    // Declared functions count against a group only when that group holds
                    // Transition items; other groups get an empty list.
                    val consumed = if (part.key) {
                        regions.filter { (it as Transition).name == s.key }
                    } else {
                        emptyList()
                    }
                    // Each call gets the group's name, its items, the matching declared functions
                    // and a collector that writes into sheetRef.
                    OverrideResolver.DEFAULT.generateOverrides(s.key, part.value, consumed, w.containingClass, FakeOverrideCollector(sheetRef, w))
                }
            }
            // The declared functions come first, followed by the compacted generated overrides.
            regions + CollectionCompaction.compact(sheetRef)
        }
        5 -> {
            val scope = ctx as FilteredScope
            // The inner scope's contributed descriptors are passed through the filtering scope's
            // own member filter.
            scope.filterMembers(ComposeHelpersKt.contributedDescriptors(scope.innerScope))
        }
        6 -> {
            val holder = ctx as TypeHolder
            // The type is computed fresh on each call and wrapped by fromType.
            TypeHolder.fromType(holder.computeType())
        }
        7 -> {
            val shaper = ctx as ShaperResult
            val loc = shaper.intrinsics.textPaint.textLocale
            val text = shaper.textLayout.layout.text
            // Segment properties pair the paint's text locale with the text of the finished
            // layout.
            SegmentProps(loc, text)
        }
        8 -> {
            val selector = ctx as StateValueSelector<*, *>
            selector.currentValue()
        }
        // The scroller starts at offset 0.0 in the orientation given by ctx.
        9 -> ScrollerPosition(ctx as ScrollOrientation, 0.0f)
        10 -> {
            val layout = (ctx as EditorState).layout
            LayoutHelper(layout)
        }
        11 -> {
            val job = SupervisorJob()
            // The SupervisorJob comes first, so failures in child coroutines do not cancel their
            // siblings. The base context is added after it, so its elements replace same-keyed
            // ones; the name, added last, overrides any name in the base.
            val context = job + ExceptionHandlerElement(CoroutineExceptionHandler, 1)
            val scope = ctx as ServiceScope
            context.plus(scope.baseContext).plus(CoroutineName("${scope.name}-context"))
        }
        12 -> {
            val node = ctx as AnnotatedTextNode
            // The substitution is cleared before invalidating, so semantics, measure and draw all
            // recompute from the original text. The branch returns true.
            node.textSubstitution.value = null
            NodeInvalidation.invalidateSemantics(node)
            NodeInvalidation.invalidateMeasurement(node)
            NodeInvalidation.invalidateDraw(node)
            true
        }
        13 -> {
            // This follows the same steps as fd 12, for a node of the plain text type.
            val node = ctx as SimpleTextNode
            node.textSubstitution.value = null
            NodeInvalidation.invalidateSemantics(node)
            NodeInvalidation.invalidateMeasurement(node)
            NodeInvalidation.invalidateDraw(node)
            true
        }
        // Only the message text is built here, from the config's string form; nothing is thrown.
        14 -> "failed to resolve region from ${ctx as RegionConfig}"
        15 -> (ctx as SessionProvider).current()
        16 -> {
            ctx as ReplicationWorker
            // Keeps class ids whose parent is the root, so nested classes are dropped, then
            // removes blocked ids and returns the short names.
            ctx.classFinder.classIds.keys
                .filter { it.relativeName.parent().isRoot() && it !in ClassBlocklist.BLOCKED }
                .map { it.shortName() }
        }
        17 -> GeometryUtils.convert((ctx as SizeSource).measure())
        18 -> (ctx as ValueHolder).value
        19 -> {
            val connection = ctx as ManagerConnection
            val keys = HashSet<Any?>()
            // Names come from two sources: members inherited through the supertypes' scopes and
            // the class's own function and property protos.
            val ep = connection.target as DeserializedClass
            for (supertype in ep.typeConstructor.supertypes) {
                for (member in ComposeHelpersKt.contributedDescriptors(supertype.memberScope)) {
                    // Only functions and properties contribute names; other kinds of inherited
                    // members are skipped.
                    if (member !is FunctionItem && member !is PropertyMember) continue
                    keys.add(member.name)
                }
            }
            val classProto = ep.classProto
            val context = ep.context
            for (function in classProto.functionList) {
                // Proto entries store names as indexes, which are turned into names through the
                // class context's resolver.
                keys.add(Helpers.resolveName(context.nameResolver as NameResolver, function.nameIndex))
            }
            for (property in classProto.propertyList) {
                keys.add(Helpers.resolveName(context.nameResolver as NameResolver, property.nameIndex))
            }
            // A set plus itself is the same set, so this returns the collected names without
            // duplicates.
            keys + keys
        }
        20 -> {
            val entry = ctx as FunctionEntry
            val set = entry.nonDeclaredNames()
            // The result is null whenever the non-declared names are null; otherwise all three
            // name sources are combined.
            if (set == null) null else entry.declaredNames() + entry.index.entries.keys + set
        }
        21 -> {
            val execution = ctx as PassExecution
            val context = execution.context
            val sq = (context.components as DeserializationComponents)
                .annotationLoader
                .loadAnnotations(execution.proto, context.nameResolver as NameResolver)
            // The loaded annotations are copied into a list before being returned.
            sq.toList()
        }
        22 -> {
            val worker = ctx as ConnectionWorker
            try {
                // An IOException while writing the ping fails the whole connection instead of
                // propagating.
                worker.writer.ping(2, false, 0)
            } catch (e: IOException) {
                // The caught exception is passed on as the cause of the connection failure.
                worker.failConnection(e)
            }
            Unit
        }
        24 -> {
            val config = ctx as ActionBarConfig
            // Submit runs only when the primary input passes InputChecks and the secondary input
            // is non-empty.
            if (InputChecks.isValid(config.primaryInput.value as String) && (config.secondaryInput.value as CharSequence).length > 0) {
                config.onSubmit()
            }
            Unit
        }
        25 -> {
            ((ctx as ImeHost).view as View).context.getSystemService("input_method") as InputMethodManager
        }
        26 -> {
            // The second argument to BaseInputConnection is the full-editor flag, set to false
            // here.
            BaseInputConnection((ctx as TextToolbarItem).view, false)
        }
        27 -> {
            // The supertypes are computed on each call and wrapped in a new SupertypeSet.
            SupertypeSet((ctx as ComputedField).computeSupertypes())
        }
        28 -> {
            // The holder's type parameter is cast to TypeParameterItem before its projection is
            // built.
            TypeFactory.projectionOf((ctx as TypeProjectionHolder).typeParameter as TypeParameterItem)
        }
        else -> ErrorTypes.create(
            ErrorKind.CANNOT_COMPUTE_ERASED_BOUND,
            (ctx as ManagerConnection).toString()
        )
    }
}
