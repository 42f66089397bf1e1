/*
 * Gathers unrelated helpers in one object, each called on its own. They cover unsigned number
 * parsing with overflow checks, index range checks, header name and value validation and parsing,
 * and text encoding into sinks and files. They also copy a packet into a byte array, make native
 * Realm calls, hold composer-level Compose layout code and pointer gesture loops, map awsJson1_1
 * error bodies to exceptions and look up polymorphic serializers. A few methods build on others:
 * parseUByte uses parseUInt, parseHeaderPair trims with findTrimStart and findTrimEnd, and
 * writeText hands off to writeTextChunked. Apart from the public sharedInstance field, the object
 * keeps no state.
 */
package app.cognito.serialization

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_version_id_t
import io.realm.kotlin.internal.interop.realmcJNI
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.serialization.KSerializer

/**
 * Shared helpers for header parsing, text encoding, Realm access, Compose layouts and pointer gestures.
 */
object AppUtils {
    fun replaceLast(stack: MutableList<F3.u_2>, replacement: F3.u_2) {
        // On an empty stack this only pushes; otherwise the top item is swapped out.
        if (stack.isNotEmpty()) stack.removeAt(stack.lastIndex)
        stack.add(replacement)
    }

    /**
     * realm.s() is called first, as in getVersionId. The object from realm.u() must be a
     * LongPointerWrapper, or the cast throws ClassCastException before the native close runs.
     */
    fun closeRealm(realm: f7.b0_2) {
        realm.s()
        val nativePointer = realm.u()
        val ptr = (nativePointer as LongPointerWrapper).ptr
        // touches the interop class before the native call
        io.realm.kotlin.internal.interop.O_2.a
        realmcJNI.realm_close(ptr)
    }

    /**
     * Either throws IllegalStateException or returns the version read from a native struct that
     * the JNI call fills in. realm.s() runs first, as in closeRealm.
     */
    fun getVersionId(realm: f7.b0_2): c7.c_2 {
        realm.s()
        val nativePointer = realm.u()
        // The native version struct is allocated first and filled in by the call; the flag array
        // tells whether a version was read.
        val jniVersionId = realmcJNI.new_realm_version_id_t()
        val cVersionId = realm_version_id_t().apply {
            this.b = true
            this.a = jniVersionId
        }
        // The native call writes its outcome into this single slot. Because the slot starts false,
        // a call that leaves it untouched is treated as a failure.
        val success = booleanArrayOf(false)
        val ptr = (nativePointer as LongPointerWrapper).ptr
        // touches the interop class before the native call
        io.realm.kotlin.internal.interop.O_2.a
        realmcJNI.realm_get_version_id(ptr, success, cVersionId.a, cVersionId)
        // The version id can be read only inside a read transaction.
        if (!success[0]) {
            throw IllegalStateException("No VersionId was available. Reading the VersionId requires a valid read transaction.")
        }
        // Only the version field of the filled struct is read and passed on to the result.
        return c7.c_2(
            realmcJNI.realm_version_id_t_version_get(cVersionId.a, cVersionId)
        )
    }

    /**
     * Reads the closed flag straight from the native layer for the pointer behind realm.u(). The
     * same LongPointerWrapper cast rule applies as in closeRealm.
     */
    fun isRealmClosed(realm: f7.b0_2): Boolean {
        val nativePointer = realm.u()
        val ptr = (nativePointer as LongPointerWrapper).ptr
        // touches the interop class before the native call
        io.realm.kotlin.internal.interop.O_2.a
        return realmcJNI.realm_is_closed(ptr)
    }

    /**
     * Encodes the chars of string from beginIndex up to endIndex into sink. On the fast path an
     * empty range still requests a first buffer: the first encode step consumes nothing, needed
     * comes out as 0, and the sink is flushed.
     */
    fun writeString(
        sink: Z6.c_2,
        string: CharSequence,
        beginIndex: Int,
        endIndex: Int,
        charset: Charset
    ) {
        var index = beginIndex

        // For UTF-8, encode straight into the write buffers. Otherwise go through a CharsetEncoder.
        if (charset === W8.a_2.a) {
            // The first request passes null as the previous buffer. Later requests in the loop
            // pass the current one.
            var buffer = a7.c_2.f(sink, 1, null)
            try {
                while (true) {
                    // The result packs the consumed char count in the high 16 bits and the written byte count in the low 16 bits.
                    val result = a7.c_2.b(buffer.a, string, index, endIndex, buffer.c, buffer.e)
                    // For example a result of 0x00050005 means 5 chars were consumed and 5 bytes
                    // written.
                    val consumed = (result ushr 16) and 0xffff
                    index += consumed
                    buffer.a(result and 0xffff)
                    // If nothing could be consumed with chars still left, the buffer had too
                    // little room for one encoded char, so 8 bytes are asked for; otherwise 1 is
                    // enough to go on.
                    val needed = if (consumed == 0 && index < endIndex) {
                        8
                    } else if (index < endIndex) {
                        1
                    } else {
                        0
                    }
                    // Returning from inside the try still runs the finally block, so the sink is
                    // flushed on this normal path too.
                    if (needed <= 0) return
                    buffer = a7.c_2.f(sink, needed, buffer)
                }
            } finally {
                // The sink is flushed even if encoding throws, so bytes already written are
                // committed.
                sink.e()
            }
        }
        // This is reached only when the charset is not the UTF-8 instance; the UTF-8 path always
        // returns or throws inside the try.
        val encoder = charset.newEncoder()
        // newEncoder() gives a fresh encoder on each call, so no encoder state carries over from
        // one string to the next.
        z2.x_2.W(encoder, sink, string, index, endIndex)
    }

    /**
     * Writes a header as a structure of two fields tagged Name and Value. The descriptor and both
     * fields are built again on every call.
     */
    fun serializeNameValue(
        serializer: D3.o_2,
        header: R2.h_2,
    ) {
        val kind = D3.n_2.i
        val nameField = D3.k_2(kind, setOf<D3.f_2>(F3.i_2("Name")), 0)
        val valueField = D3.k_2(kind, setOf<D3.f_2>(F3.i_2("Value")), 0)
        // Name is listed before Value in the descriptor, the same order in which they are written
        // below.
        val descriptor = D3.l_2(b2.g_2.s(nameField, valueField))

        val encoder = serializer.i(descriptor)
        encoder.y(nameField, header.a)
        // The value field is written only when the header has a value, so a name-only header gives
        // just the name field.
        header.b?.let { value ->
            encoder.y(valueField, value)
        }
        encoder.D()
    }

    /**
     * Returns a fixed value for an i3.f_2 input without reading any entries. Otherwise it adds one
     * builder entry per element of each key's list, so a key with an empty list adds nothing.
     */
    suspend fun collectEntries(entries: i3.b_2): Any? {
        if (entries is i3.f_2) {
            return i3.g_2.c
        }
        val builder = i3.i_2(4)
        // entries.a() must be an Iterable of Map.Entry with String keys and List values. Any other
        // shape throws ClassCastException at the casts below.
        for (entry in entries.a() as Iterable<*>) {
            entry as Map.Entry<*, *>
            val key = entry.key as String
            // Each key is repeated once for every deferred value in its list.
            for (deferred in entry.value as List<*>) {
                builder.O0((deferred as Z8.K).O(), key)
            }
        }
        return builder.b1()
    }

    /**
     * Takes no content lambda and uses the fixed measure policy z.m_2.c, so this call never gives
     * the node children.
     */
    fun boxLayout(composer: P.p_2, modifier: b0.o_2) {
        composer.Z(-72882467)
        val measurePolicy = z.m_2.c
        composer.Z(544976794)
        val compositeKeyHash = composer.P_3
        val materialized = b0.a_2.c(composer, modifier)
        val localMap = composer.p()
        val constructor = w0.i_2.b
        composer.Z(1405779621)
        if (composer.a !is P.d_2) {
            P.q.G()
            throw NullPointerException()
        }
        composer.c0()
        if (composer.O) {
            composer.o(B5.i_2(27, constructor))
        } else {
            composer.o0()
        }
        P.q.S(composer, measurePolicy, w0.i_2.e)
        P.q.S(composer, localMap, w0.i_2.d)
        P.q.S(composer, materialized, w0.i_2.c)
        val setCompositeKeyHash = w0.i_2.f
        // The hash write is skipped only when composer.O is false and the value from composer.P()
        // already equals compositeKeyHash.
        if (composer.O || composer.P() != compositeKeyHash) {
            u.a_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        u.a_2.m(composer, true, false, false, false)
    }

    /**
     * Reads the system accessibility manager and the current lifecycle, then builds or reuses an
     * N.k_2 layout for content placed by positionProvider. Each callback and object is cached in
     * the composer and rebuilt only when the checks on its own inputs report a change.
     */
    fun accessibilityPopup(
        onDismiss: (() -> Unit)?,
        positionProvider: T0.w_2,
        content: Function2<*, *, *>,
        composer: P.p_2,
        changed: Int,
        defaults: Int,
    ) {
        composer.a0(-727958629)
        val dismissDefault = defaults and 1
        var dismiss = onDismiss
        // dirty packs a slot per parameter: onDismiss under mask 6, positionProvider under 0x30
        // and content under 0x180. A defaulted parameter fills its whole slot. Otherwise, if the
        // caller left the slot empty, it gets 4, 32 or 256 when the composer check is true, and 2,
        // 16 or 128 when it is false.
        var dirty = if (dismissDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.i(onDismiss)) 4 else 2) or changed
        } else {
            changed
        }
        // With changed = 0, defaults = 0 and all three checks false, dirty is 2 + 16 + 128 = 146,
        // which the test below reads as nothing changed. If only the content check is true, dirty
        // is 2 + 16 + 256 = 274, 274 and 0x93 gives 18, and the body runs.
        if ((defaults and 2) != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(positionProvider)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(content)) 256 else 128)
        }
        // 0x93 masks the "unchanged" bits of all three parameters; 146 means none of them changed.
        if ((dirty and 0x93) == 146 && composer.G()) {
            // When the call is skipped, none of the layout work below runs, but the scope step at
            // the end still runs.
            composer.U()
        } else {
            // With default bit 1 set, the dismiss callback is replaced by null whatever the caller
            // passed.
            if (dismissDefault != 0) {
                dismiss = null
            }
            // View, density, layout direction and context each come from composer.m with a fixed
            // key and are cast. A value of another type throws ClassCastException.
            val view = composer.m(x0.P_2.f) as View
            val density = composer.m(x0.e0_2.e) as Q0.b_2
            val layoutDirection = composer.m(x0.e0_2.k) as Q0.l_2
            composer.Z(-906157724)
            val context = composer.m(x0.P_2.b) as Context
            composer.Z(-1014858715)
            var cachedManager = composer.P()
            val empty = P.l_2.a
            // The accessibility manager is looked up once and kept in the slot table for later
            // recompositions.
            if (cachedManager == empty) {
                cachedManager = context.getSystemService("accessibility") as AccessibilityManager
                composer.l0(cachedManager)
            }
            val manager = cachedManager as AccessibilityManager
            // The state holder is created once as a fresh M.m0_2 and kept for later passes.
            // Nothing in this method replaces it afterwards.
            var cachedState = b2.g_2.g(-1014858590, composer, false)
            if (cachedState == empty) {
                cachedState = M.m0_2()
                composer.l0(cachedState)
            }
            val touchExplorationState = cachedState as M.m0_2
            composer.t(false)
            val lifecycle = (composer.m(x0.P_2.d) as androidx.lifecycle.v_2).lifecycle
            composer.Z(-1014858487)
            val managerChanged = composer.i(manager)
            var cachedOnEvent = composer.P()
            // Callbacks are rebuilt when the manager instance changes, so they never hold a stale
            // manager.
            if (managerChanged || cachedOnEvent == empty) {
                // The event and dispose callbacks both capture the same touchExplorationState and
                // manager, so they work on one shared state holder.
                cachedOnEvent = B.P_2(touchExplorationState, 19, manager)
                composer.l0(cachedOnEvent)
            }
            val onEvent = cachedOnEvent as Function1<*, *>
            composer.t(false)
            composer.Z(-1014858321)
            val managerChangedAgain = composer.i(manager)
            var cachedOnDispose = composer.P()
            if (managerChangedAgain || cachedOnDispose == empty) {
                cachedOnDispose = C.g_2(touchExplorationState, 21, manager)
                composer.l0(cachedOnDispose)
            }
            val onDispose = cachedOnDispose as Function0<*>
            composer.t(false)
            l3.c_2.d(lifecycle, onEvent, onDispose, composer, 0, 0)
            composer.t(false)
            val compositionContext = P.q.N(composer)
            val currentContent = P.q.O(content, composer)
            // No inputs are passed to l3.c_2.L here, so none of this call's arguments feed into
            // the id, and the result must be a UUID.
            val popupId = l3.c_2.L(arrayOf<Any?>(), null, N.f_2.r, composer, 6) as UUID
            val touchExploration = touchExplorationState.value as Boolean
            composer.Z(-246571242)
            val touchExplorationChanged = composer.h(touchExploration)
            var cachedLayout = composer.P()
            // The popup layout is rebuilt only when touch exploration turns on or off, since that
            // state is passed into its constructor.
            if (touchExplorationChanged || cachedLayout == empty) {
                // touchExplorationState.value is read again here and must be a Boolean. dismiss is
                // the resolved value, so a call with default bit 1 set builds the layout with
                // null.
                val layout = N.k_2(dismiss, view, positionProvider, touchExplorationState.value as Boolean, density, popupId)
                cachedLayout = layout
                val layoutContent = X.o_2(-493861435, true, B.p_2(cachedLayout, 12, currentContent))
                // The parent composition context and the content are set before L is set to true
                // and before the layout is cached, so a cached layout always has both.
                layout.setParentCompositionContext(compositionContext)
                layout.K.value = layoutContent
                layout.L = true
                composer.l0(cachedLayout)
            }
            val popupLayout = cachedLayout as N.k_2
            composer.t(false)
            composer.Z(-246570242)
            val layoutChanged = composer.i(popupLayout)
            // dismissFlags keeps the onDismiss slot of dirty. In the 274 example above it is 2,
            // and it is 4 only when the composer check on onDismiss was true.
            val dismissFlags = dirty and 0xe
            // A dismiss flag of 4 means the callback changed, so the layout must be updated even
            // when it is the same instance.
            val updateNeeded = layoutChanged or (dismissFlags == 4) or composer.g(layoutDirection)
            var cachedUpdate = composer.P()
            val currentDismiss = dismiss
            if (updateNeeded || cachedUpdate == empty) {
                // The update callback captures the layout, the resolved dismiss and the layout
                // direction. It is rebuilt when the layout check, the direction check or
                // dismissFlags == 4 calls for it.
                cachedUpdate = A.x_2(popupLayout, currentDismiss, layoutDirection, 11)
                composer.l0(cachedUpdate)
            }
            val updateEffect = cachedUpdate as Function1<*, *>
            composer.t(false)
            P.q.d(popupLayout, updateEffect, composer)
            composer.Z(-246569906)
            // These are the same three conditions as updateNeeded, asked of the composer again
            // inside this group.
            val sideEffectNeeded = (dismissFlags == 4) or composer.i(popupLayout) or composer.g(layoutDirection)
            var cachedSideEffect = composer.P()
            if (sideEffectNeeded || cachedSideEffect == empty) {
                cachedSideEffect = A.r_2(popupLayout, currentDismiss, layoutDirection, 10)
                composer.l0(cachedSideEffect)
            }
            val sideEffect = cachedSideEffect as Function0<*>
            composer.t(false)
            P.q.g(sideEffect, composer)
            val modifier = b0.l_2.r
            composer.Z(-246569499)
            val layoutChangedForPosition = composer.i(popupLayout)
            var cachedOnPositioned = composer.P()
            if (layoutChangedForPosition || cachedOnPositioned == empty) {
                // The positioned callback depends only on the layout, not on dismiss or the layout
                // direction.
                cachedOnPositioned = N.c_2(popupLayout, 0)
                composer.l0(cachedOnPositioned)
            }
            val onPositioned = cachedOnPositioned as Function1<*, *>
            composer.t(false)
            val positionedModifier = androidx.compose.ui.layout.a_2.d(modifier, onPositioned)
            composer.Z(-246569030)
            // The measure policy depends on the layout and the layout direction, not on dismiss.
            val policyNeeded = composer.i(popupLayout) or composer.g(layoutDirection)
            var cachedPolicy = composer.P()
            if (policyNeeded || cachedPolicy == empty) {
                cachedPolicy = N.e_2(popupLayout, layoutDirection, 0)
                composer.l0(cachedPolicy)
            }
            val measurePolicy = cachedPolicy as u0.H_2
            composer.t(false)
            composer.Z(-1323940314)
            val compositeKeyHash = composer.P_3
            val localMap = composer.p()
            val constructor = w0.i_2.b
            val skippableUpdate = u0.X_2.i(positionedModifier)
            if (composer.a !is P.d_2) {
                P.q.G()
                throw NullPointerException()
            }
            composer.c0()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.o0()
            }
            P.q.S(composer, measurePolicy, w0.i_2.e)
            P.q.S(composer, localMap, w0.i_2.d)
            val setCompositeKeyHash = w0.i_2.f
            if (composer.O || composer.P() != compositeKeyHash) {
                u.a_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            u.a_2.k(0, skippableUpdate, P.C0_2(composer), composer, 2058660585)
            composer.t(false)
            composer.t(true)
            composer.t(false)
        }
        val scope = composer.x()
        if (scope != null) {
            // dismiss here is the resolved value, so a call with default bit 1 set stores null.
            // changed and defaults are stored exactly as the caller passed them.
            scope.d = B.t_2(dismiss, positionProvider, content, changed, defaults, 8)
        }
    }

    /**
     * Builds several lines of text. It starts with the object's toString, hash code and class
     * name, then adds two lines for each link from any.r() through r_3() until null: the name from
     * v8.j.c.w and the link's own class name.
     */
    fun debugString(any: K8.O_2) = buildString {
        (any.r()).let { clazz ->
            appendLine("type: $any")
            // The one-argument appendLine calls here resolve to the standard StringBuilder
            // extension, not to this object's two-argument appendLine.
            appendLine("hashCode: ${any.hashCode()}")
            // canonicalName is null for anonymous and local classes, and the line then reads
            // "javaClass: null".
            appendLine("javaClass: ${any.javaClass.canonicalName}")
            var currentClazz = clazz
            while (currentClazz != null) {
                appendLine("fqName: ${v8.j.c.w(currentClazz)}")
                // currentClazz.javaClass is the Java class of the link object itself.
                appendLine("javaClass: ${currentClazz.javaClass.canonicalName}")
                currentClazz = currentClazz.r_3()
            }
        }
    }

    /**
     * Waits for a long press after down and calls observer.d at its position. It then tracks the
     * drag and reports the outcome through observer.b or observer.a.
     */
    suspend fun awaitDispatch(
        scope: r0.A_2,
        observer: F.t0_2,
        down: r0.h_2
    ) {
        try {
            // Only the first pointer change of down is used. An event with no changes makes
            // first() throw NoSuchElementException, which the catch below does not handle.
            val firstDown = down.a.first() as r0.r_2
            // A null long press means the pointer went up or the gesture was lost first, so
            // nothing starts.
            val longPress = x.J.b(firstDown.a, scope) as r0.r_2? ?: return
            val position = longPress.c
            // Only start when the long press stayed within the touch slop of the first down.
            if (!(g0.c_2.c(g0.c_2.f(firstDown.c, position)) < scope.j().d())) {
                return
            }
            // observer.d runs only after both checks above pass, and always before the drag is
            // tracked.
            observer.d(position)
            val dragged = x.J.c(scope, longPress.a, F.n0_2(observer, 1)) as Boolean
            // After a finished drag, the pending changes are consumed so no other gesture detector
            // reacts to them.
            if (dragged) {
                val changes = scope.w.G.a
                for (index in 0 until changes.size) {
                    val change = changes[index] as r0.r_2
                    if (r0.p_2.b(change)) {
                        change.a()
                    }
                }
                // observer.b ends a finished drag and observer.a ends one that did not finish. The
                // two early returns above reach neither of them.
                observer.b()
            } else {
                observer.a()
            }
        } catch (e: CancellationException) {
            // observer.a also runs when cancellation comes before observer.d was called. The
            // exception is rethrown, so the coroutine still ends as cancelled.
            observer.a()
            throw e
        }
    }

    /**
     * Reads events and drops them until one arrives whose changes all pass r0.p_2.a, then returns
     * that event. An event with no changes passes at once, because all is true on an empty list.
     */
    suspend fun awaitIdle(scope: r0.A_2): r0.h_2 {
        var event: r0.h_2
        do {
            event = scope.g(r0.i_2.Main) as r0.h_2
        } while (!event.a.all { r0.p_2.a(it as r0.r_2) })
        return event
    }

    fun addHeader(
        header: B9.w_2,
        name: String,
        value: String
    ) {
        // The value is trimmed and the name is not; name and value are stored as neighbours in one
        // list, so the list always has an even length.
        val trimmedValue = W8.i_2.a1(value).toString()
        val headerValues = header.r
        val headerName = name
        val headerValue = trimmedValue
        // Name and value must be added in this order, so even positions hold names and odd
        // positions hold their values.
        headerValues.add(headerName)
        headerValues.add(headerValue)
    }

    /**
     * Always appends '\n', never the platform line separator.
     */
    fun appendLine(
        other: String,
        stringBuilder: StringBuilder,
    ) {
        stringBuilder.append(other).append('\n')
    }

    /**
     * Never returns normally. It throws either a parse failure wrapped in R2.I_2 or the exception
     * chosen by the error code.
     */
    suspend fun parseJsonError(
        context: z3.a_2,
        call: n3.j,
    ): Nothing {
        // The body is read fully once; the parser and the wrapped call both use the same bytes.
        val payload = S2.F0_2.G(call.s.c) as ByteArray
        val response = u2.o_2.Y(call.s, payload)
        val wrappedCall = n3.j.a(call, response)
        val errorDetails = try {
            Z2.a_2.a(call.s.b, payload)
        } catch (e: Exception) {
            // A body that cannot be parsed as an error is reported with the original cause
            // attached.
            val exception = R2.I_2("Failed to parse response as 'awsJson1_1' error", e)
            // Details are passed as null because nothing could be parsed. The report gets
            // wrappedCall.s.
            q3.G_2.L(exception, wrappedCall.s, null)
            throw exception
        }
        // errorDetails.a is matched exactly and case-sensitively. An unknown code gets a plain
        // R2.I_2 built from errorDetails.b. Every branch must produce an R2.I_2, or the cast
        // throws ClassCastException.
        val exception = when (errorDetails.a) {
            "LimitExceededException" -> S2.U_2(8).a(context, wrappedCall)
            "InvalidPasswordException" -> S2.U_2(4).a(context, wrappedCall)
            "NotAuthorizedException" -> S2.U_2(11).a(context, wrappedCall)
            "InvalidLambdaResponseException" -> S2.U_2(2).a(context, wrappedCall)
            "ForbiddenException" -> M2.b_2(23).a(context, wrappedCall)
            "UserNotFoundException" -> S2.Y0_2(0).a(context, wrappedCall)
            "TooManyFailedAttemptsException" -> S2.U_2(20).a(context, wrappedCall)
            "UserNotConfirmedException" -> S2.U_2(29).a(context, wrappedCall)
            "InternalErrorException" -> S2.U_2(0).a(context, wrappedCall)
            "ExpiredCodeException" -> M2.b_2(22).a(context, wrappedCall)
            "UserLambdaValidationException" -> S2.U_2(28).a(context, wrappedCall)
            "UnexpectedLambdaException" -> S2.U_2(23).a(context, wrappedCall)
            "TooManyRequestsException" -> S2.U_2(21).a(context, wrappedCall)
            "InvalidParameterException" -> S2.U_2(3).a(context, wrappedCall)
            "ResourceNotFoundException" -> S2.U_2(14).a(context, wrappedCall)
            "CodeMismatchException" -> M2.b_2(15).a(context, wrappedCall)
            else -> R2.I_2(errorDetails.b)
        } as R2.I_2
        // Unlike the parse-failure path, this report gets the rebuilt response and the parsed
        // details.
        q3.G_2.L(exception, response, errorDetails)
        throw exception
    }

    /**
     * Counts consecutive clicks in clicksCounter and picks an adjustment from the count.
     * observer.g0 may accept or refuse the start. When it accepts, a drag is tracked and
     * observer.f0 is called at the end.
     */
    suspend fun checkIdleState(
        scope: r0.A_2,
        observer: B.C_2,
        clicksCounter: A3.g_2,
        down: r0.h_2,
    ) {
        // The press is the nth click of a run of 1, 2 and 3 or more; any higher count gives the
        // same adjustment as 3.
        val previous = clicksCounter.u as r0.r_2?
        val change = down.a[0] as r0.r_2
        // A press close in time and place to the previous one counts as a further click.
        if (previous != null && change.b - previous.b < (clicksCounter.t as x0.K0_2).b() &&
            g0.c_2.c(g0.c_2.f(change.c, previous.c)) < 100.0
        ) {
            // Suppose the previous press left a count of 2 and the new press is within the time
            // limit and 60 away: the count becomes 3 and H.r_2.f is used. At exactly 100.0 or more
            // away, the count resets to 1, because the distance test is strict.
            clicksCounter.s_3++
        } else {
            clicksCounter.s_3 = 1
        }
        // The press is stored whether the count grew or reset, so the next press always compares
        // against this one.
        clicksCounter.u = change
        // downChange is the same first change as change above, read again from down.
        val downChange = down.a[0] as r0.r_2
        val adjustment = when (clicksCounter.s_3) {
            1 -> H.r_2.d
            2 -> H.r_2.e
            else -> H.r_2.f
        }
        // If the observer refuses the start, no drag is tracked and the finish callback is not
        // called.
        if (!observer.g0(downChange.c, adjustment)) {
            return
        }
        // The adjustment chosen above is passed into the drag callback together with the observer.
        val dragged = x.J.c(scope, downChange.a, B.P_2(observer, 7, adjustment)) as Boolean
        if (dragged) {
            val changes = scope.w.G.a
            for (index in 0 until changes.size) {
                val pending = changes[index] as r0.r_2
                if (r0.p_2.b(pending)) {
                    pending.a()
                }
            }
        }
        // observer.f0 runs whether or not the drag finished. There is no catch here, so a
        // CancellationException from the drag skips it.
        observer.f0()
    }

    /**
     * Adds one name or name=value entry to headersBuilder from input between start and end.
     * equalsIndex is the position of '=', or -1 when there is none, and each part is trimmed with
     * findTrimStart and findTrimEnd.
     */
    fun parseHeaderPair(
        headersBuilder: P6.y_2,
        input: String,
        start: Int,
        equalsIndex: Int,
        end: Int,
        decode: Boolean,
    ) {
        // Without '=' the whole trimmed range is a name with no value; an empty or all-blank range
        // adds nothing.
        if (equalsIndex == -1) {
            val nameStart = findTrimStart(start, end, input)
            val nameEnd = findTrimEnd(nameStart, end, input)
            if (nameEnd > nameStart) {
                val name = if (decode) {
                    P6.b_2.e(input, false, nameStart, nameEnd, 12)
                } else input.substring(nameStart, nameEnd)
                // A name without '=' is added through A with the fixed value u7.x_2.r, not through
                // b.
                headersBuilder.A(name, u7.x_2.r)
            }
            return
        }

        val nameStart = findTrimStart(start, equalsIndex, input)
        val nameEnd = findTrimEnd(nameStart, equalsIndex, input)
        // A pair with a blank name is dropped even if it has a value.
        if (nameEnd > nameStart) {
            val name = if (decode) {
                P6.b_2.e(input, false, nameStart, nameEnd, 12)
            } else input.substring(nameStart, nameEnd)

            // For a pair such as "a=", the value range starts and ends at end. Without decode it
            // is still added, with an empty string as its value.
            val valueStart = findTrimStart(equalsIndex + 1, end, input)
            val valueEnd = findTrimEnd(valueStart, end, input)
            // Names are decoded with a flag of false and values with true, so values can decode
            // chars that names do not.
            val value = if (decode) {
                P6.b_2.e(input, true, valueStart, valueEnd, 8)
            } else input.substring(valueStart, valueEnd)

            headersBuilder.b(name, value)
        }
    }

    fun setToZero(action: k9.y_2) {
        action.r(k9.g0_2.ZERO)
    }

    fun resetToZero(action: k9.y_2) {
        action.o(k9.g0_2.ZERO)
    }

    fun rememberDefaultState(composer: P.p_2): w.E0_2 {
        composer.Z(-1464256199)
        val inputs = arrayOf<Any?>()
        val saver = w.E0_2.i
        composer.Z(-699453458)
        val changed = composer.e(0)
        var cached = composer.P()
        // The initializer is rebuilt only if the key 0 changed or nothing was cached yet.
        if (changed || cached == P.l_2.a) {
            cached = w.y0(0)
            composer.l0(cached)
        }
        val init = cached as Function0<*>
        composer.t(false)
        val state = l3.c_2.L(inputs, saver, init, composer, 4) as w.E0_2
        composer.t(false)
        return state
    }

    /**
     * Checks whether every change in the event has pointer type 2.
     */
    fun allCompleted(event: r0.h_2): Boolean = event.a
        .all { r0.p_2.e((it as r0.r_2).i, 2) }

    fun withSemanticsState(modifier: b0.o_2, state: w.E0_2): b0.o_2 =
        b0.a_2.b(modifier, x0.p_2.v, w.C0_2(false, state, true, null))

    fun checkRealmOpen(realm: f7.b0_2) {
        if (realm.h()) {
            // The message reads field c of realm.m().s, which must be an f7.K, or the cast throws
            // ClassCastException while the message is being built.
            throw IllegalStateException("Realm has been closed and is no longer accessible: " + (realm.m().s as f7.K).c)
        }
    }

    fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
        // An out-of-range index is checked before the order, so when both apply the
        // IndexOutOfBoundsException is the one thrown.
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException(
                C0.r_2.t("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString()
            )
        }
        // Equal indices pass, so an empty range is allowed. For example, (4, 2, 10) passes the
        // range test and throws IllegalArgumentException here.
        if (fromIndex > toIndex) {
            throw IllegalArgumentException(C0.r_2.i("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
        }
    }

    /**
     * Follows the same rules and order as checkFromToIndex. (0, 5, 5) passes, (-1, 2, 5) throws
     * IndexOutOfBoundsException and (3, 2, 5) throws IllegalArgumentException.
     */
    fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
        if (startIndex < 0 || endIndex > size) {
            throw IndexOutOfBoundsException(
                C0.r_2.t("startIndex: ", startIndex, ", endIndex: ", endIndex, ", size: ").append(size).toString()
            )
        }
        if (startIndex > endIndex) {
            throw IllegalArgumentException(C0.r_2.i("startIndex: ", startIndex, endIndex, " > endIndex: "))
        }
    }

    fun parseUByte(string: String): Byte {
        val parsed = parseUInt(10, string)
        // Unsigned compare: 255 is accepted and 256 is rejected, and a value above Int.MAX_VALUE
        // read as negative is still rejected.
        val result = if (parsed != null && Integer.compareUnsigned(parsed.r, 255) <= 0) {
            // toByte() keeps the low 8 bits, so "200" is held as the signed byte -56, and "+7" is
            // accepted as 7.
            t7.p_2(parsed.r.toByte())
        } else {
            null
        }
        // A string that does not parse, or is above 255, is handed to the number-format helper;
        // the NullPointerException after it is only reached if that helper returns.
        if (result == null) {
            W8.p_2.d0(string)
            throw NullPointerException()
        }
        return result.r
    }

    fun parseUInt(radix: Int, string: String): t7.r_2? {
        Q4.b_2.A(radix)

        val length = string.length

        // An empty string is not a number and returns null.
        if (length == 0) return null

        var result = 0
        val firstChar = string[0]
        var index: Int
        // Any char below '0' is treated as a sign, and only '+' is allowed, so "-1" returns null
        // and a lone "+" returns null too.
        if (firstChar < '0') {
            // Only a leading '+' followed by digits is accepted.
            index = 1
            if (length == 1 || firstChar != '+') return null
        } else {
            index = 0
        }

        var limit = 119304647  // UInt.MAX_VALUE / 36

        while (index < length) {
            // Character.digit accepts letters in either case for radixes above 10, and other
            // Unicode decimal digits too. So "1F" in radix 16 gives 31, while "12a" in radix 10
            // returns null.
            val digit = Character.digit(string[index].code, radix)
            if (digit < 0) return null

            // The first bound is UInt.MAX_VALUE / 36, the smallest limit for any radix up to 36.
            // Only when the result passes it is the exact UInt.MAX_VALUE / radix worked out once;
            // if it is passed again after narrowing, the value overflows.
            if (Integer.compareUnsigned(result, limit) > 0) {
                // For example, "42949672950" in radix 10 reaches this point on its last digit with
                // result 4294967295, which is above the already narrowed limit 429496729, so it
                // returns null.
                if (limit != 119304647) return null

                // The limit is narrowed to the actual radix once the rough bound is passed.
                limit = Integer.divideUnsigned(-1, radix)

                if (Integer.compareUnsigned(result, limit) > 0) return null
            }

            // Multiplying and adding wrap modulo 2^32; if the sum comes out below the product, it
            // wrapped around. For example "4294967296" in radix 10 passes the limit check and
            // returns null here.
            val prevResult = result * radix
            result = digit + prevResult

            // Check for overflow
            if (Integer.compareUnsigned(result, prevResult) < 0) return null

            ++index
        }

        return t7.r_2(result)
    }

    fun parseULong(string: String): t7.t_2? {
        Q4.b_2.A(10)

        val length = string.length

        if (length == 0) return null

        var index = 0
        val firstChar = string[0]
        if (firstChar < '0') {
            // Only a leading '+' followed by digits is accepted.
            index = 1
            if (length == 1 || firstChar != '+') return null
        }

        val radix = 10L
        // 512409557603043100 is ULong.MAX_VALUE / 36; with radix fixed at 10 it is narrowed to
        // ULong.MAX_VALUE / 10 on the first pass.
        var limit = 512409557603043100L // ULong.MAX_VALUE / 36
        var result = 0L

        while (index < length) {
            // Character.digit also accepts non-ASCII decimal digits, so those count as digits in
            // the string.
            val digit = Character.digit(string[index].code, 10)
            if (digit < 0) return null

            if (java.lang.Long.compareUnsigned(result, limit) > 0) {
                if (limit != 512409557603043100L) return null

                // The limit is narrowed to the actual radix once the rough bound is passed.
                limit = java.lang.Long.divideUnsigned(-1L, radix)

                // "18446744073709551615" passes: on its last digit the result 1844674407370955161
                // equals the narrowed limit, and adding 5 to ten times that value does not wrap.
                if (java.lang.Long.compareUnsigned(result, limit) > 0) return null
            }

            val prevResult = result * radix
            // The digit is masked to an unsigned value before adding; the wrap test below then
            // catches 64-bit overflow, for example at "18446744073709551616".
            result = (digit.toLong() and 0xffffffffL) + prevResult

            // Check for overflow
            if (java.lang.Long.compareUnsigned(result, prevResult) < 0) return null

            ++index
        }

        return t7.t_2(result)
    }

    /**
     * Returns endIndex when every char from startIndex onward is skipped, and returns startIndex
     * unchanged when startIndex >= endIndex.
     */
    fun findTrimStart(
        startIndex: Int,
        endIndex: Int,
        charSequence: CharSequence
    ): Int {
        var index = startIndex
        while (index < endIndex && Q4.b_2.z0(charSequence[index])) index++
        return index
    }

    /**
     * parseHeaderPair passes findTrimStart's result as startIndex, so the pair of calls always
     * yields a start that is at most the end.
     */
    fun findTrimEnd(
        startIndex: Int,
        endIndex: Int,
        charSequence: CharSequence
    ): Int {
        var index = endIndex

        // The end index never moves below the start, so an all-blank range gives an empty range.
        while (index > startIndex) {
            if (!Q4.b_2.z0(charSequence[index - 1]))
                break

            index--
        }

        return index
    }

    /**
     * Copies every byte the packet holds into a new array by walking its segments, starting from
     * the first.
     */
    fun readByteArray(source: Z6.d_2): ByteArray {
        val size = source.v - source.u_3 + source.w

        // A ByteArray is indexed by Int, so more than Int.MAX_VALUE bytes cannot be returned.
        if (size > 2147483647L) {
            throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
        }

        // size is a Long, so the check above sees sizes beyond the Int range before toInt()
        // narrows the value.
        var remaining = size.toInt()
        // An empty packet returns the shared empty array and touches no segments.
        if (remaining == 0) return a7.c_2.a

        val bytes = ByteArray(remaining)

        val first = a7.c_2.d(source, 1)
        // If no first segment is returned, nothing is copied, and the check at the end throws
        // EOFException for any non-zero size.
        if (first != null) {
            var head: a7.b_2 = first
            var offset = 0
            // The current head is released unless fetching the next one failed or ran out.
            var releaseHead = true
            try {
                while (true) {
                    // Each copy takes the smaller of what is still needed and head.c - head.b, so
                    // a larger last segment is only partly copied.
                    val rangeLength = Math.min(remaining, head.c - head.b)
                    Q4.b_2.S0(head, bytes, offset, rangeLength)

                    remaining -= rangeLength
                    offset += rangeLength
                    // Breaking here leaves releaseHead true, so the finally block releases the
                    // last head used.
                    if (remaining <= 0) break

                    // While the next head is being fetched the old one is not released here, so
                    // the finally block never releases a head twice.
                    releaseHead = false
                    head = a7.c_2.e(source, head) ?: break
                    releaseHead = true
                }
            } finally {
                // If fetching the next segment returned null or threw, the head is not released
                // here.
                if (releaseHead) a7.c_2.a(source, head)
            }
        }

        // Fewer bytes in the segments than the counted size means the stream ended early.
        if (remaining > 0) {
            throw EOFException("Premature end of stream: expected $remaining bytes")
        }

        return bytes
    }

    fun writeTextChunked(out: FileOutputStream, text: String, charset: Charset) {
        // Texts under 16384 chars are encoded in one go; longer ones go through fixed 8192-char
        // chunks to bound memory.
        if (text.length < 16384) {
            // String.toByteArray also replaces malformed and unmappable chars instead of throwing,
            // so both paths treat bad input the same way.
            val bytes = text.toByteArray(charset)
            out.write(bytes)
            return
        }

        // With REPLACE, the encoder writes replacement bytes for a lone surrogate or an unmappable
        // char instead of returning an error result, so bad input does not trip the check below.
        val encoder = charset.newEncoder()
            .onMalformedInput(CodingErrorAction.REPLACE)
            .onUnmappableCharacter(CodingErrorAction.REPLACE)

        val cBuffer = CharBuffer.allocate(8192)
        // Sized for 8192 chars at the worst-case bytes per char, so one full char buffer always
        // fits in one byte buffer.
        val bBuffer = ByteBuffer.allocate(8192 * Math.ceil(encoder.maxBytesPerChar().toDouble()).toInt())

        // Number of chars carried over from the previous chunk (an unencoded trailing char).
        var leftover = 0
        var start = 0
        // For example, 20000 chars with no carried char go out in chunks of 8192, 8192 and 3616.
        while (start < text.length) {
            // When a char is carried over it already fills slot 0, so only 8191 new chars are
            // read.
            val amount = Math.min(8192 - leftover, text.length - start)
            val end = start + amount

            // New chars are copied in after the carried char, starting at offset leftover.
            text.toCharArray(cBuffer.array(), leftover, start, end)
            cBuffer.limit(amount + leftover)
            // This assumes at most one char is left over; it is reset to 0 below when the encoder
            // consumed the whole buffer.
            leftover = 1

            // The end-of-input flag is true only on the last chunk, so the encoder holds back a
            // trailing high surrogate until its low half arrives.
            val result = encoder.encode(cBuffer, bBuffer, end == text.length)
            // The byte buffer holds the worst case for a full char buffer, so encoding must stop
            // on underflow and never on overflow.
            check(result.isUnderflow)

            // Only the bytes produced in this round are written, up to bBuffer.position().
            out.write(bBuffer.array(), 0, bBuffer.position())

            if (cBuffer.position() != cBuffer.limit()) {
                // The first unconsumed char is moved to slot 0. clear() below resets position and
                // limit but keeps the array contents, so the char is still there for the next
                // round.
                cBuffer.put(0, cBuffer.get())
            } else {
                leftover = 0
            }

            cBuffer.clear()
            bBuffer.clear()
            start = end
        }
    }

    /**
     * FileOutputStream creates or truncates the file, and use closes the stream even when writing
     * throws.
     */
    fun writeText(file: File, text: String) {
        val charset = W8.a_2.a
        FileOutputStream(file).use { out ->
            writeTextChunked(out, text, charset)
        }
    }

    /**
     * Values 1 to 9 map to names. Zero, negative values and anything above 9 give "Invalid".
     */
    fun keyboardTypeToString(value: Int): String = when {
        keyboardTypeEquals(value, 1) -> "Text"
        keyboardTypeEquals(value, 2) -> "Ascii"
        keyboardTypeEquals(value, 3) -> "Number"
        keyboardTypeEquals(value, 4) -> "Phone"
        keyboardTypeEquals(value, 5) -> "Uri"
        keyboardTypeEquals(value, 6) -> "Email"
        keyboardTypeEquals(value, 7) -> "Password"
        keyboardTypeEquals(value, 8) -> "NumberPassword"
        keyboardTypeEquals(value, 9) -> "Decimal"
        else -> "Invalid"
    }

    fun keyboardTypeEquals(value: Int, other: Int): Boolean = value == other

    fun createEnumEntries(entries: Array<Enum<*>>): A7.b_2 = A7.b_2(entries)

    fun findPolymorphicDeserializer(strategy: q9.d_2, decoder: t9.a_2, className: String?): KSerializer {
        // The class name may be null; the lookup is then by a null key.
        val deserializer = strategy.e.get(className) as KSerializer?
        val baseClass = strategy.a
        if (deserializer == null) {
            // No class-specific deserializer is registered; the module provides no default either.
            decoder.b()
            // The NullPointerException after this call is reached only if u9.N_2.h returns.
            u9.N_2.h(baseClass, className)
            throw NullPointerException()
        }
        return deserializer
    }

    fun findPolymorphicSerializer(strategy: q9.d_2, encoder: t9.d_2, value: Any): KSerializer {
        // The value's runtime class is the key, so a subclass with no entry of its own is not
        // matched.
        val valueClass = kotlin.jvm.internal.w_2.a.b(value.javaClass)
        val serializer = strategy.d.get(valueClass) as KSerializer?
        val baseClass = strategy.a
        if (serializer == null) {
            // No class-specific serializer is registered; the module provides no default either.
            encoder.b()
            val subClass = kotlin.jvm.internal.w_2.a.b(value.javaClass)
            val subClassName = subClass.h()
            // When subClass.h() is null, the class's toString() goes into the message instead.
            u9.N_2.h(baseClass, subClassName ?: subClass.toString())
            throw NullPointerException()
        }
        return serializer
    }

    fun checkHeaderName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (index in 0 until name.length) {
            val char = name[index]
            // Header names may hold only printable ASCII from '!' to '~'; space and control chars
            // are rejected.
            if (!('!' <= char && char < '\u007f')) {
                // The code is printed in lowercase hex and padded to at least two digits. A
                // newline shows as 0a and 'é' as e9, while '€' shows all four digits as 20ac.
                val hex = char.code.toString(16)
                throw IllegalArgumentException(
                    "Unexpected char 0x" + (if (hex.length < 2) "0$hex" else hex) + " at " + index +
                        " in header name: " + name
                )
            }
        }
    }

    fun checkHeaderValue(value: String, name: String) {
        for (index in 0 until value.length) {
            val char = value[index]
            // Tab is allowed in values, and so is everything from space to '~'.
            if (char != '\t' && (' ' > char || char >= '\u007f')) {
                val hex = char.code.toString(16)
                // Sensitive header values are left out of the message.
                throw IllegalArgumentException(
                    "Unexpected char 0x" + (if (hex.length < 2) "0$hex" else hex) + " at " + index + " in " + name +
                        " value" + (if (C9.f_2.k(name)) "" else ": $value")
                )
            }
        }
    }

    /**
     * Returns the check's description when the descriptor fails it, otherwise null.
     */
    fun failedCheckDescription(check: Q8.e_2, functionDescriptor: U7.v_2): String? =
        if (!check.c(functionDescriptor)) check.a() else null

    /**
     * Starts as null and can be replaced by any caller, so readers must handle null.
     */
    var sharedInstance: l0.e_2? = null
}
