/*
 * Runs one of many unrelated small actions, chosen by an integer case, and each case casts the
 * same untyped payload to the type it needs. Most cases build a log message, return or wrap the
 * payload, or make a single call on it. The larger cases flush pending focus invalidations and
 * mark layout records dirty. The focus flush relies on two private walkers: one looks at a node's
 * own delegates and then searches its subtree, and the other expands delegation chains using a
 * stack it creates only when needed. A payload of the wrong type fails with a cast exception at
 * invoke time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch5

import androidx.compose.ui.node.LayoutNode
import annotations.AnnotationNames
import annotations.RetentionAnnotation
import annotations.TargetAnnotation
import annotations.TargetMapper
import builtins.BuiltinNames
import client.Builder
import client.Built
import collection.MutableVector
import components.ModelComponents
import constants.EnumValue
import credentials.Credentials
import credentials.IdentityChain
import data.Value
import database.ConnectionHandle
import database.ManagedRealm
import database.ManagedSession
import database.SchemaHolder
import database.SessionConfig
import database.SessionPayload
import endpoints.Endpoint
import focus.FocusStateImpl
import focus.FocusTargetNode
import focusing.FocusEvents
import focusmanager.FocusState
import holders.Holder
import http.RequestUrl
import identity.Identity
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.internal.Ref
import layout.SurfaceState
import lifecycle.Finishable
import modifier.ModifierNode
import names.ClassId
import names.Name
import nullability.ReportSettings
import outcome.Outcome
import parsing.Lexer
import parsing.TokenReader
import pattern.Lists
import pattern.TimestampFormat
import profiles.Profile
import queries.QueryHolder
import reflection.ArrayArgument
import reflection.EnumArgument
import requests.Request
import resolution.Resolver
import results.ResultHolder
import role.RoleConfig
import scopes.SchemaContext
import signing.SigningException
import traversal.DelegatingNode
import traversal.NodeTraversal

/** Several small lambdas in one class; [caseIndex] selects which one runs on [payload]. */
class SwitchLambda(val caseIndex: Int, val payload: Any?) : () -> Any? {
    /**
     * Any caseIndex not listed, including negative values, falls to the else branch, which expects
     * an Iterable payload.
     */
    override fun invoke(): Any? = when (caseIndex) {
        // The expiration is nullable, so when it is absent the safe call makes the message end in
        // "expiration=null".
        0 -> {
            "obtained credentials from container metadata service; expiration=${(payload as Credentials).expiration?.format(TimestampFormat.ISO_8601)}"
        }

        1 -> {
            val start = payload as StartSyncCoroutine
            val builder = Builder()
            // The builder is filled by the configuring lambda before Built wraps it, so the
            // wrapped builder is already configured.
            ConfigureLambda(1, start).invoke(builder)
            Built(builder)
        }

        2 -> {
            val profile = payload as Profile
            """Loading credentials from profile `${profile.source.name}`"""
        }

        3 -> {
            val roleConfig = payload as RoleConfig
            """Assuming role `${roleConfig.roleArn}`"""
        }

        4 -> {
            "Attempting to load token using token provider for " + """sso-session: `${(payload as SsoTokenProvider).ssoSession}`"""
        }

        // Yields one string per setting: the global description first, then an under-migration
        // entry only if a migration exists, then one "@key:description" entry per user entry. For
        // example, no migration and two user entries gives three strings.
        5 -> {
            val option = payload as ReportSettings
            buildList {
                add(option.global.description)
                val migration = option.migration
                if (migration != null)
                    add("under-migration:${migration.description}")
                for ((t, u) in option.user) {
                    add("@$t:${u.description}")
                }
            }.toTypedArray()
        }

        // A value is produced only for an enum argument whose entry name appears in
        // TargetMapper.retentions. Any other argument kind, or an unknown name, falls through the
        // ?: to an empty map.
        6 -> {
            (payload as RetentionAnnotation).argument.let {
                when (it) {
                    is EnumArgument -> TargetMapper.retentions[Name.identifier(it.entry.name).asString()]
                    else -> null
                }
            }?.let { type ->
                EnumValue(ClassId.topLevel(BuiltinNames.retention), Name.identifier(type.name))
            }?.let { value ->
                mapOf(AnnotationNames.value to value)
            } ?: emptyMap()
        }

        // An array argument maps all of its elements, and a lone enum argument is wrapped in a
        // one-element list so both go through mapTargets. Other argument kinds, or a null result
        // from mapTargets, give an empty map.
        7 -> {
            (payload as TargetAnnotation).argument.let {
                when (it) {
                    is ArrayArgument -> TargetMapper.mapTargets(it.elements)
                    is EnumArgument -> TargetMapper.mapTargets(listOf(it))
                    else -> null
                }
            }?.let { type ->
                mapOf(AnnotationNames.allowedTargets to type)
            } ?: emptyMap()
        }

        // The three phases must run in order, because phase 2 reads the targets collected in phase
        // 1 and phase 3 reads the set filled in phase 2.
        8 -> (payload as FocusState).run {
            // 1. Collect the focus targets below every invalidated focus properties node.
            val targets = focusTargets
            for (propertiesNode in focusProperties) {
                val node = propertiesNode as ModifierNode
                // Detached properties nodes contribute no targets, yet the clear below still drops
                // them.
                if (node.node.isAttached) {
                    visitFocusTargets(node) { targets.add(it) }
                }
            }
            focusProperties.clear()

            // 2. Update every invalidated focus event node from the focus targets below it.
            val focusTargetsWithNewFocusedChildren = LinkedHashSet<FocusTargetNode>()
            for (eventParent in focusEventParents) {
                val node = eventParent as ModifierNode
                // A detached event node has no targets to read from, so it is reset to Inactive.
                if (!node.node.isAttached) {
                    eventParent.setFocusState(FocusStateImpl.Inactive)
                } else {
                    // These locals are written from inside the visitor. hasMultipleChildren turns
                    // true on the second target seen, and mustBuildHierarchyFocus turns false once
                    // any seen target is already queued in targets.
                    var hasMultipleChildren = false
                    var focusTarget: FocusTargetNode? = null
                    var mustBuildHierarchyFocus = true
                    visitFocusTargets(node) {
                        if (focusTarget != null) {
                            hasMultipleChildren = true
                        }
                        if (it in targets) {
                            // The target is about to be updated, which updates this event node as well.
                            focusTargetsWithNewFocusedChildren += it
                            mustBuildHierarchyFocus = false
                        }
                        focusTarget = it
                    }

                    // With exactly one visited target that is not queued, its state is copied to
                    // the event node. With two or more, FocusEvents computes the state from the
                    // event node. With none, the state is Inactive.
                    if (mustBuildHierarchyFocus) {
                        val focusState = if (hasMultipleChildren) {
                            FocusEvents.focusStateImpl(eventParent)
                        } else {
                            focusTarget?.focusState() ?: FocusStateImpl.Inactive
                        }
                        eventParent.setFocusState(focusState)
                    }
                }
            }
            focusEventParents.clear()

            // 3. Commit the focus targets and notify those whose state or focused child changed.
            for (focusTarget in targets) {
                if (focusTarget.isAttached) {
                    // The state is read before commitFocus so that a change made by the commit can
                    // be detected. A target is also notified when phase 2 gave it a new focused
                    // child, even if its own state is unchanged.
                    val commitedState = focusTarget.focusState()
                    focusTarget.commitFocus()
                    if (commitedState != focusTarget.focusState() || focusTarget in focusTargetsWithNewFocusedChildren) {
                        FocusEvents.unfocus(focusTarget)
                    }
                }
            }
            targets.clear()
            focusTargetsWithNewFocusedChildren.clear()

            // Each collection was cleared above, so these checks throw IllegalStateException only
            // if an entry was added after its clear.
            check(focusProperties.isEmpty()) {
                "Unprocessed FocusProperties nodes"
            }
            check(focusEventParents.isEmpty()) {
                "Unprocessed FocusEvent nodes"
            }
            check(targets.isEmpty()) {
                "Unprocessed FocusTarget nodes"
            }
        }

        9 -> {
            (payload as FocusTargetNode).invalidateFocus()
            // The result of invalidateFocus is discarded, so this case always returns Unit.
            Unit
        }

        // Cases 10 and 16 return the payload unchanged; the cast only checks its type.
        10 -> payload as ConnectionHandle
        11 -> ManagedRealm(payload as SchemaHolder)
        // The session's config must be a SessionConfig, or the cast throws.
        12 -> (payload as SessionPayload).run { ManagedSession(session, session.config as SessionConfig, schemaInfo) }

        // mapNotNull drops descriptors for which the model builder returns null, and the remaining
        // results pass through Lists.compact before becoming an array.
        13 -> (payload as SchemaContext).run {
            Lists.compact(
                schema.descriptors.values.mapNotNull { (model.components as ModelComponents).modelBuilder.accept(schema, it) }
            ).toTypedArray()
        }

        14 -> {
            val query = (payload as QueryHolder).query
            // The query must be a LongPointerWrapper. Its raw pointer goes to the native find-all
            // call, and the pointer that call returns is wrapped again.
            LongPointerWrapper<Nothing>(realmcJNI.realm_query_find_all((query as LongPointerWrapper<*>).ptr))
        }

        15 -> (payload as Holder).run {
            // The counter advances only while it still equals expected. For example, with expected
            // 3 and current 3 it becomes 4; a repeat call then sees 4 and leaves it as is.
            if (expected == counter.current())
                counter.set(counter.current() + 1)
            Unit
        }

        16 -> payload as Value
        17 -> """proxy select start: url=${payload as RequestUrl}"""

        18 -> """Unexpected end of input: yet to parse ${(payload as TokenReader).remaining()}"""
        19 -> """Unexpected end of input: yet to parse '${(payload as Lexer).source}'"""
        // The IntRef is read when this case runs, so the message shows the attempt count at that
        // moment.
        20 -> """retrying request, attempt ${(payload as Ref.IntRef).element}"""
        21 -> (payload as ResultHolder).value as Outcome
        22 -> (payload as Finishable).finish()
        23 -> """resolved endpoint: ${payload as Endpoint}"""
        24 -> (payload as Request).run { Resolver.resolve(this, key) }
        25 -> """Attempting to resolve identity from ${payload as Identity}"""
        // The exception is only constructed and returned, not thrown.
        26 -> SigningException("No identity could be resolved from the chain: ${payload as IdentityChain}", null)

        27 -> (payload as SurfaceState).current().run {
            // Records are marked dirty only when the root's size differs from lastSize; for
            // example, lastSize 4 against a size of 5 marks every record. The LayoutNode call then
            // runs only when root.pass.d is false.
            if (lastSize != root.o().size) {
                for (records in lookup.values) records.run { dirty = true }
                if (!root.pass.d) LayoutNode.P(root, false, 3)
            }
            Unit
        }

        // Case 28 iterates an array; the else branch iterates any Iterable.
        28 -> (payload as Array<*>).iterator()
        else -> (payload as Iterable<*>).iterator()

    }

    /** Calls [action] for every focus target among [root]'s own delegates and then among its children. */
    private fun visitFocusTargets(root: ModifierNode, action: (FocusTargetNode) -> Unit) {
        // Targets among the root's own delegates are reported before any found below it.
        visitFocusTargetDelegates(root.node, action)

        val head = root.node
        check(head.isAttached) { "visitChildren called on an unattached node" }
        // branches is used as a stack, always popping from the end, so subtrees are searched
        // depth-first.
        val branches = MutableVector<ModifierNode>(arrayOfNulls(16))
        val child = head.child
        // When head has no modifier child, the search starts from the children of head's layout
        // node.
        if (child == null) {
            NodeTraversal.addLayoutNodeChildren(branches, head)
        } else {
            branches.add(child)
        }
        while (branches.isNotEmpty()) {
            val popped = branches.removeAt(branches.size - 1)
            // 0x400 is the focus target node kind
            if ((popped.aggregateChildKindSet and 0x400) == 0) {
                NodeTraversal.addLayoutNodeChildren(branches, popped)
                continue
            }
            // Walks down the chain to the first node whose own kind set includes the focus target
            // kind, visits its delegates and stops. Nodes deeper in that chain, and layout
            // children below it, are not searched.
            var branch: ModifierNode? = popped
            while (branch != null) {
                if ((branch.kindSet and 0x400) != 0) {
                    visitFocusTargetDelegates(branch, action)
                    break
                }
                branch = branch.child
            }
        }
    }

    /** Calls [action] for [start] if it is a focus target, else for the focus targets it delegates to. */
    private fun visitFocusTargetDelegates(start: ModifierNode, action: (FocusTargetNode) -> Unit) {
        // The stack is created only when a node has two or more matching delegates.
        var stack: MutableVector<ModifierNode>? = null
        var current: ModifierNode? = start
        while (current != null) {
            if (current is FocusTargetNode) {
                action(current)
            } else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
                var delegate = current.delegate
                var count = 0
                // Example with delegates A (match), B (no match) and C (match): A becomes current
                // first. When C matches, A is pushed and then C, leaving current null, and the
                // loop continues with the value popped from the stack.
                while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                        count++
                        if (count == 1) {
                            current = delegate
                        } else {
                            if (stack == null) stack = MutableVector(arrayOfNulls(16))
                            // After the first push current is null, so a third matching delegate
                            // pushes only itself.
                            if (current != null) {
                                stack.add(current)
                                current = null
                            }
                            stack.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                // A single matching delegate is visited directly, without the stack.
                if (count == 1) continue
            }
            // This runs when the node was a target, or had no single matching delegate. The loop
            // ends once pop returns null.
            current = NodeTraversal.pop(stack)
        }
    }
}
