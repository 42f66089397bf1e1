/*
 * Packs many one-argument bodies into a single Function1 class: caseIndex picks the body, and each
 * body casts both param and the captured value to the types it expects. The bodies cover drag
 * scrolling that carries a fractional pending scroll, field copies between objects, a clamped
 * animatable update, class lookup during deserialization, a permission check, supertype and
 * upper-bound computation, line drawing, a drawer offset and header setting. Each listed case
 * returns from its own branch. The only state touched is whatever captured and param refer to, and
 * a wrong type for either fails with ClassCastException when invoke runs.
 */
package app.dispatch

import app.drawing.LineSegment
import app.driver.DriverStateHolder
import B9.O_2
import F.N0_2
import K8.P_2
import K8.T_2
import P.l0_2
import S2.F0_2
import S2.U0_2
import U7.S_2
import U7.W_2
import android.content.Context
import android.os.Bundle
import u0.X_2
import java.util.LinkedHashSet
import kotlin.math.abs
import androidx.compose.material3.DrawerState

/**
 * Shared function object; [caseIndex] selects the body and [captured] is its captured value.
 */
class DispatchLambda(
    val caseIndex: Int,
    val captured: Any?
) : Function1<Any?,Any?> {
    /**
     * Any caseIndex from 0 to 28 returns from its branch, and every other value falls through to
     * the location-permission handling at the end.
     */
    override operator fun invoke(param: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The drag delta is negated here and the result is negated again on return, so the
                // caller gets consumption in its own sign.
                var delta = -(param as Number).toFloat()
                // With param 12, delta becomes -12, so the check below needs canScrollForward.
                // With param -12 it needs canScrollBackward, and a zero delta passes both checks.
                val host = captured as ContentHost
                var consumed = 0f
                // only scroll in a direction the content can still move
                if ((!(delta < 0f) || host.canScrollForward()) && (!(delta > 0f) || host.canScrollBackward())) {
                    // Leftover pending scroll from an earlier drag must be under half a pixel, and
                    // this check throws if it is not.
                    check(abs(host.pendingScroll) <= 0.5f) {
                        "entered drag with non-zero pending scroll: ${host.pendingScroll}"
                    }
                    // The fractional part is kept in pendingScroll, so whole-pixel scrolling only
                    // starts once it goes past 0.5. For example, 0.3 followed by 0.4 makes 0.7,
                    // which triggers a scroll.
                    host.pendingScroll += delta
                    if (abs(host.pendingScroll) > 0.5f) {
                        val layoutState = host.layoutState
                        val state = layoutState.value
                        val pending = host.pendingScroll
                        // The float pending scroll is turned into the whole pixel delta that the
                        // layout attempts.
                        val intDelta = H7.a_2.D(pending)
                        // preConsumed holds the lookahead layout and may be null, in which case
                        // only the main layout state decides.
                        val preConsumed = host.lookaheadLayout
                        // The second argument is true only while lookahead is inactive. The
                        // lookahead layout itself is always asked with true.
                        val willFling = state.tryScrollWithoutRemeasure(intDelta, !host.lookaheadActive)
                        // When there is a lookahead layout, it must also accept the scroll without
                        // remeasure, or the fast path is skipped.
                        val shouldFling = if (willFling && preConsumed != null) {
                            preConsumed.tryScrollWithoutRemeasure(intDelta, true)
                        } else willFling
                        if (shouldFling) {
                            // This is the fast path: the shifted layout is applied directly and
                            // placement is invalidated, so there is no remeasure.
                            host.applyLayout(state, host.lookaheadActive, true)
                            host.placementInvalidator.value = Unit
                            // The amount reported is what this step consumed, which is the pending
                            // value before the step minus what is still pending.
                            host.onScrolled(pending - host.pendingScroll, state)
                        } else {
                            // If the scroll cannot be applied in place, a remeasure is requested
                            // instead.
                            host.remeasureNode?.j()
                            host.onScrolled(pending - host.pendingScroll, layoutState.value)
                        }
                    }
                    // Pending scroll still above half a pixel was not consumed, so it is taken off
                    // the delta and cleared. That way the next drag passes the check above.
                    if (!(abs(host.pendingScroll) <= 0.5f)) {
                        delta -= host.pendingScroll
                        host.pendingScroll = 0f
                    }
                    // consumed is the delta less any pending remainder that was cleared, and it is
                    // negated again on return.
                    consumed = delta
                }
                // The result stays 0 when the content cannot move in the requested direction.
                return -consumed
            }
            1 -> {
                val writer = param as A3.f_2
                val value = captured as A3.g_2
                // Three values are copied into the writer. Fields a and c receive theirs through g
                // calls, and b is assigned directly.
                writer.a.g(value.t as B3.c_2)
                writer.b = value.s_3
                writer.c.g(value.u as B3.m_2)
                return Unit
            }
            // Kinds 2 and 3 ignore param and build B.o_2 from the captured value, with 0 or 1 as
            // the first argument.
            2 -> return B.o_2(0, captured as B.q)
            3 -> return B.o_2(1, captured as B.z_2)
            4 -> {
                val self = param as B3.a_2
                val other = captured as B3.b_2
                // The four fields a through d are copied from captured into param, replacing
                // whatever param held.
                self.a = other.a
                self.b = other.b
                self.c = other.c
                self.d = other.d
                return Unit
            }
            5 -> {
                val self = param as B3.e_2
                val other = captured as B3.f_2
                self.a = other.a
                self.b = other.b
                self.c = other.c
                self.d = other.d
                // For example, other.a false and flags 0 leave self.a true and self.e 0, while
                // flags 4 leaves self.a as copied.
                val flags = other.e
                // A flags value of 0 also sets self.a to true, after a has already been copied
                // from other.
                if (flags == 0) {
                    self.a = true
                }
                self.e = flags
                self.f = other.f
                self.g = other.g
                return Unit
            }
            6 -> {
                val value = param as Boolean
                val state = (captured as DriverStateHolder).uiState
                // A copy of the current UI state value, with isActive set to param and every other
                // field kept, is passed to state.i.
                state.i(state.value.copy(isActive = value))
                return Unit
            }
            7 -> {
                C0.s_2.e(param as C0.i_2, (captured as C0.f_2).a)
                return Unit
            }
            8 -> {
                val result = param as C6.e_2
                val analog = result.z.a(I6.u_2.a, C6.g_2.r) as R6.f_2
                val configs = result.B.b
                val descriptor = captured as I6.t_2
                // This throws if no config is registered for descriptor.key.
                val config = configs[descriptor.key]!!
                // The config must be a one-argument function, because the cast checks Function1 at
                // runtime and throws ClassCastException otherwise.
                val boxed = descriptor.a(config as (Any?) -> Unit)
                descriptor.b(boxed, result)
                // descriptor.b gets the boxed value and result before analog.e receives the key
                // and the boxed value.
                analog.e(descriptor.key, boxed)
                return Unit
            }
            9 -> {
                (captured as F6.d_2).close()
                return Unit
            }
            10 -> {
                C0.p_2.C.a(param as C0.i_2, captured as D0.a_2)
                return Unit
            }
            11 -> {
                val event = (param as h0.w_2).a
                val activity = captured as u0.r_2
                X_2.g(activity).j(activity, event)
                return Unit
            }
            12 -> {
                // The delta is clamped so the value stays between 0 and max. For example, with
                // value 8, max 10 and delta 5, the delta becomes 2 and the value ends at 10.
                var delta = (param as Number).toFloat()
                val state = captured as N0_2
                val proposed = state.a.g() + delta
                val max = state.b
                val maxValue = max.g()
                val animatable = state.a
                // keep the value within 0..max
                if (proposed > maxValue) {
                    // Recomputed from the current value, so delta becomes the remaining distance
                    // to max.
                    delta = max.g() - animatable.g()
                } else if (proposed < 0f) {
                    // For example, value 3 with delta -5 gives delta -3, and the value ends at 0.
                    delta = -animatable.g()
                }
                animatable.j(animatable.g() + delta)
                // The delta returned is the amount actually applied after clamping.
                return delta
            }
            13 -> {
                val closeable = captured as O_2?
                closeable?.close()
                return Unit
            }
            14 -> {
                val fqName = param as t8.c_2
                val resolver = captured as T7.s_2
                // A null fragment is returned as it is, without calling e1.
                val fragment = resolver.d(fqName)
                if (fragment != null) {
                    fragment.e1(resolver.d)
                }
                return fragment
            }
            15 -> {
                val key = param as G8.h_2
                val deserializer = captured as G8.i_2
                val components = deserializer.a
                val classId = key.a
                // Registered factories are tried first, and the first non-null result is used.
                for (factory in components.k) {
                    val created = factory.b(classId)
                    if (created != null) return created
                }
                // Class ids listed in G8.i_2.c never get deserialized here.
                if (G8.i_2.c.contains(classId)) return null
                // The class data comes from the key when present, otherwise from components.d.U;
                // if both are null, the result is null.
                val classData = key.b ?: components.d.U(classId) ?: return null
                val outerClassId = classId.f()
                val nameResolver = classData.a
                val classProto = classData.b
                val metadataVersion = classData.c
                val outerContext: G8.m_2
                // A top-level class gets its context from a package fragment, and a nested class
                // gets it from its outer class.
                if (outerClassId == null) {
                    // first package fragment that may hold this top-level class
                    val fragment = f6.h_2.x(components.f, classId.g()).firstOrNull {
                        // A fragment that is not an H8.d_2 is accepted at once. An H8.d_2 is
                        // accepted only if its names contain classId.i().
                        it !is H8.d_2 || (it.C0() as I8.p_2).m().contains(classId.i())
                    } ?: return null
                    val typeTable = l0_2(classProto.V)
                    val requirements = classProto.X
                    // An empty requirement list reuses the shared table in q8.h_2.a instead of
                    // making a new one.
                    val requirementTable = if (requirements.s.size == 0) q8.h_2.a else q8.h_2()
                    outerContext = deserializer.a.a(
                        fragment as U7.G_2, nameResolver, typeTable, requirementTable, metadataVersion, null
                    )
                } else {
                    // The outer class is looked up through deserializer.a, and a null or
                    // non-I8.i_2 result ends with null.
                    val outerClass = deserializer.a(outerClassId, null) as? I8.i_2 ?: return null
                    // A nested class resolves only if its outer class lists its name.
                    if (!outerClass.n().m().contains(classId.i())) return null
                    outerContext = outerClass.C
                }
                // The new class takes its context from the fragment or the outer class, plus the
                // proto, name resolver, metadata version and classData.d.
                return I8.i_2(outerContext, classProto, nameResolver, metadataVersion, classData.d)
            }
            16 -> {
                val fragment = captured as H8.d_2
                // Falls back to S_2.a when the fragment's y is null.
                return fragment.y ?: S_2.a
            }
            17 -> {
                val builder = param as I6.n_2
                val collector = captured as C6.h_2
                builder.c = collector.g
                // Every invoke appends one more I6.f_2 built from 2 and null, so two calls on the
                // same builder add two entries.
                builder.a.add(I6.f_2(2, null))
                return Unit
            }
            18 -> {
                val outcome = param as J0.q
                // The new J0.q keeps b through e of the outcome and puts null first, and r of the
                // carrier's result is returned.
                val plan = J0.q(null, outcome.b, outcome.c, outcome.d, outcome.e)
                val carrier = captured as J0.e_2
                return carrier.a(plan).r
            }
            19 -> {
                val key = param as String
                val session = captured as K1.u_2
                val baseAllPermissions = session.d
                val dynamicPermissions = ArrayList<Any?>()
                for (entry in (session.h.value as Map<*, *>).values) {
                    dynamicPermissions.addAll((entry as K1.r_2).b)
                }
                // The base permissions, every dynamic entry's b list and session.k's list are
                // joined. Duplicates don't matter, since only contains is checked.
                val allPermissions = baseAllPermissions + dynamicPermissions + (session.k.value as List<*>)
                // Returns true only when key appears nowhere in the union. For example, a key
                // found only in one dynamic entry gives false.
                return !allPermissions.contains(key)
            }
            20 -> {
                val supertypes = param as K8.f_2
                val extractor = captured as K8.h_2
                // extractor.d() runs before the supertypes are read, and its result is discarded.
                extractor.d()
                var allSupertypes: Collection<K8.y_2> = supertypes.a
                // When there are no supertypes, the list falls back to the single value from
                // extractor.c(), or to an empty list if that is null.
                if (allSupertypes.isEmpty()) {
                    allSupertypes = extractor.c()?.let { F0_2.E(it) } ?: emptyList()
                }
                // An existing List is reused as it is, and any other collection is copied to a new
                // list first.
                val list = allSupertypes as? List<K8.y_2> ?: allSupertypes.toList()
                supertypes.b = extractor.g(list)
                return Unit
            }
            21 -> {
                val context = param as L8.f_2
                val extractor = captured as K8.x_2
                val grouped = extractor.d(context)
                // The extractor's result for the context is grouped, and its b() becomes the
                // return value.
                return grouped.b()
            }
            22 -> {
                val api = param as K8.S_2
                val storage = api.a
                val requested = captured as A1.z_2
                val profile = api.b
                val upperBounds = profile.e
                val erased: K8.y_2
                // If this storage is already among the visited bounds, it is erased straight away
                // instead of being substituted again.
                if (upperBounds != null && upperBounds.contains(storage.a())) {
                    erased = requested.v(profile)
                } else {
                    val suppliedParams = storage.k()
                    val builder = LinkedHashSet<W_2>()
                    // u2.r_2.s fills the builder, getting the supplied parameters as both of its
                    // first two arguments, and the visited bounds.
                    u2.r_2.s(suppliedParams, suppliedParams, builder, upperBounds)
                    // associate keeps the LinkedHashSet's order. A later key whose F() matches an
                    // earlier one overwrites that entry.
                    val updatedMap = builder.associate { key ->
                        val value: T_2 = if (upperBounds != null && upperBounds.contains(key)) {
                            K8.e0_2.l(key, profile)
                        } else {
                            val visited = profile.e
                            val bound = requested.w(
                                key,
                                i8.a_2.a(
                                    profile, null, false,
                                    if (visited != null) visited + storage else U0_2.V(storage),
                                    null, 47
                                )
                            )
                            requested.s as m6.T_2
                            m6.T_2.a(key, profile, requested, bound)
                        }
                        key.F() to value
                    }
                    val appliedAsSource = K8.b0_2.e(P_2(updatedMap, false))
                    val declaredBounds = storage.upperBounds
                    val computed = requested.F(appliedAsSource, declaredBounds, profile)
                    if (computed.isNotEmpty()) {
                        requested.t as K8.e_2
                        // When there is no need to intersect all bounds, this requires exactly one
                        // computed upper bound and throws otherwise.
                        require(computed.size == 1) {
                            "Should only be one computed upper bound if no need to intersect all bounds"
                        }
                        erased = computed.single() as K8.y_2
                    } else {
                        // With no computed bounds, it falls back to the same erasure as the
                        // visited case.
                        erased = requested.v(profile)
                    }
                }
                return erased
            }
            23 -> {
                val spans = param as j0.d_2
                // The captured list is walked with a list iterator, and every element must be a
                // LineSegment.
                val pairs = (captured as Z.p_2).listIterator()
                while (pairs.hasNext()) {
                    val segment = pairs.next() as LineSegment
                    val color = segment.color
                    val width = spans.y(segment.strokeWidth)
                    // Each segment's stroke width goes through spans.y before it is drawn.
                    j0.d_2.Q(spans, color, segment.start, segment.end, width, 1, 480)
                }
                return Unit
            }
            24 -> {
                // Only the horizontal offset is set, rounded to a whole value, and the vertical
                // offset is 0.
                val offset = u5.a_2.b(H7.a_2.D((captured as DrawerState).a.h()), 0)
                return Q0.i_2(offset)
            }
            25 -> {
                val state = captured as Context
                // The object created from the context gets the Bundle, which may be null, through
                // v before it is returned.
                val vm = u2.r_2.d(state)
                vm.v(param as Bundle?)
                return vm
            }
            26 -> {
                val requestHost = param as D3.h_2
                val args = (captured as L2.f_2).b.entries
                for (entry in args) {
                    // Every key and value in the map has to be a String, or the cast throws.
                    requestHost.E(entry.key as String, entry.value as String)
                }
                return Unit
            }
            27 -> {
                val requestHost = param as D3.h_2
                // Kinds 26 and 27 differ only in the captured type. Both pass every map entry to E
                // in the map's iteration order.
                val args = (captured as L2.i_2).b.entries
                for (entry in args) {
                    requestHost.E(entry.key as String, entry.value as String)
                }
                return Unit
            }
            28 -> {
                val entry = param as K1.k_2
                val dependencies = captured as N1.l_2
                // The 0 is passed through to N1.i_2 unchanged.
                return N1.i_2(dependencies, 0, entry)
            }

        }

    }
}
