/*
 * A grab-bag of unrelated top-level helpers. It holds a kind-tagged base class whose toString
 * renders token names, ByteBuffer slicing and copying, and coroutine starters that hand any
 * synchronous failure to the completion. It also has hex encoding, two Compose helpers, proxy
 * lookup from environment variables or system properties, and service error-response parsing. The
 * rest covers node-tree building and merging, Layout ellipsis offsets, tracing wrappers and
 * home-path expansion. The functions are mostly independent: buildTree is the only chain, folding
 * with combineNodes and then normalising with mergeNodes. The one shared mutable state is
 * KindBase.shared, which starts null.
 */
package app.core

import android.graphics.Paint
import android.text.Layout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.abs
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import io.realm.kotlin.MutableRealm

/**
 * kind picks the toString behaviour: 2 gives the simple class name, 3 matches this against the F3
 * values and types, and any other value falls back to the default Any.toString.
 */
abstract class KindBase(@JvmField val kind: Int) {

    /**
     * The default only forwards the collection to member.m0, so subclasses that override it
     * replace that call entirely.
     */
    open fun setOverridden(member: U7.d_2, collection: Collection<U7.d_2>) {
        member.m0(collection)
    }

    abstract fun addMember(member: U7.d_2)

    abstract fun onConflict(first: U7.d_2, second: U7.d_2)

    override fun toString(): String = when (kind) {
        2 -> this::class.simpleName ?: "SerialKind"
        3 -> when {
            this == F3.k_2.c -> "BeginArray"
            this == F3.n_2.c -> "EndArray"
            this == F3.l_2.c -> "BeginObject"
            this == F3.p_2.c -> "EndObject"
            // For these four types the payload c is embedded, so an F3.q whose c is "id" prints as
            // Name(id).
            this is F3.q -> "Name(${this.c})"
            this is F3.t_2 -> "String(${this.c})"
            this is F3.s_2 -> "Number(${this.c})"
            this is F3.m_2 -> "Bool(${this.c})"
            this == F3.r_2.c -> "Null"
            this == F3.o_2.c -> "EndDocument"
            else -> throw B0.d_2(0)
        }
        else -> super.toString()
    }

    /**
     * This is a JVM static field that starts null and is read and written without synchronisation.
     */
    companion object {
        @JvmField
        var shared: l0.e_2? = null
    }
}

/**
 * Returns a view of bytes [index, index + length) whose position 0 maps to index, and the
 * receiver's position and limit are left untouched. For example, index 4 and length 3 give a
 * 3-byte buffer over bytes 4..6. The position is set before the limit, so index must not exceed
 * the current limit, and index + length must not exceed capacity.
 */
fun ByteBuffer.sliceRange(index: Int, length: Int): ByteBuffer {
    // The duplicate shares content but has its own position and limit. Casting to Buffer binds the
    // calls to the Buffer methods instead of the covariant ByteBuffer overrides that newer JDKs
    // added.
    val buf = duplicate()
    (buf as Buffer).position(index)
    (buf as Buffer).limit(index + length)
    return buf.slice()
}

/**
 * Resumes the continuation through its interceptor with Unit. If that call throws synchronously,
 * the error is delivered to completion as a failure and also rethrown to the caller.
 */
@OptIn(InternalCoroutinesApi::class)
fun <T> resumeOnFailure(continuation: Continuation<Unit>, completion: Continuation<T>) {
    try {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

@OptIn(InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).startCancellableWithReceiver(receiver: R, completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), null)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

fun createConfig(
    usage: K8.c0_2,
    isInverted: Boolean = false,
    isOpeningInverted: Boolean = false,
    bound: X7.i_2? = null,
): i8.a_2 {
    // bound is converted only when present, otherwise null is passed on.
    val visited = if (bound != null) S2.U0_2.V(bound) else null
    // The constructor takes isOpeningInverted before isInverted, the reverse of this function's
    // parameter order.
    return i8.a_2(usage, isOpeningInverted, isInverted, visited, 34)
}

// Writes byteCount bytes of value as hex digits, starting at the byte at byteOffset (0 = most significant).
fun encodeHexLong(value: Long, byteOffset: Int, dest: CharArray, destIndex: Int, byteCount: Int) {
    // shift starts just above the byte at byteOffset. With byteOffset 0 and byteCount 2 the shifts
    // are 60, 56, 52 and 48, which writes the top four nibbles as four characters. byteOffset +
    // byteCount must stay within 8, and dest needs byteCount * 2 free slots from destIndex.
    var shift = 64 - byteOffset * 8
    var index = destIndex
    for (j in 0 until byteCount * 2) {
        shift -= 4
        // Shifting and masking with 0xF isolates one nibble (0..15), which is used as the index
        // into the digit table.
        dest[index] = R3.B_2.d[(value shr shift and 0xFL).toInt()]
        index++
    }
}

@Composable
fun Background(
    modifier: Modifier = Modifier,
    thickness: Dp = M.M_2.a,
    color: Color = M.I_2.c(O.d_2.a),
) {
    // A zero thickness means a single physical pixel.
    val targetThickness = if (thickness == Dp(0f)) {
        // density is pixels per dp, so at density 3 this is 0.333dp, which is exactly one pixel.
        Dp(1f / LocalDensity.current.density)
    } else {
        thickness
    }
    Box(modifier.fillMaxWidth().height(targetThickness).background(color, RectangleShape))
}

fun parseUri(u: String): ca.b_2 = ca.d_2.c(u)

@Composable
fun ProvideLocalState(
    value: Any?,
    index: Int,
    pinnedList: B.A_2,
    content: @Composable () -> Unit,
) {
    // The holder is recreated only when value or pinnedList changes, while index is pushed into it
    // on every recomposition.
    val cacheHolder = remember(value, pinnedList) { B.z_2(value, pinnedList) }
    cacheHolder.c.j(index)
    var parent = u0.P_2.a.current as B.z_2?
    // Update the parent without recording state reads.
    val snapshot = Z.l_2.h(Z.l_2.a.M() as Z.f_2, null, false)
    try {
        val previous = snapshot.j()
        try {
            // Only a changed parent triggers work. When d.g() is positive, the old e value
            // receives c(), the new parent receives b(), and e is updated.
            if (parent != cacheHolder.f.value as B.z_2?) {
                cacheHolder.f.value = parent
                if (cacheHolder.d.g() > 0) {
                    (cacheHolder.e.value as B.z_2?)?.c()
                    if (parent != null) {
                        parent.b()
                    } else {
                        parent = null
                    }
                    cacheHolder.e.value = parent
                }
            }
        } finally {
            Z.f_2.p(previous)
        }
    } finally {
        snapshot.c()
    }
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(cacheHolder, A.F_2(3, cacheHolder) as DisposableEffectScope.() -> DisposableEffectResult)
    // Content sees this holder as the current value of u0.P_2.a, so a nested call reads it as its
    // parent at the start of its own composition.
    CompositionLocalProvider(u0.P_2.a provides cacheHolder, content = content)
}

fun resolveProxyFromEnvironment(env: R3.p_2, scheme: x3.m_2): l3.p_2? {
    // For scheme.a = "http" this checks http_proxy and then HTTP_PROXY. The first variable that is
    // set wins, and a bad value throws instead of falling through to the other spelling.
    for (name in listOf("${scheme.a.lowercase()}_proxy", "${scheme.a.uppercase()}_PROXY")) {
        // env must actually be an R3.z_2 or the cast throws. An unset variable returns null, and
        // continue skips it.
        val urlString = (env as R3.z_2).a(name) ?: continue
        val url = try {
            y3.n_2.g(urlString)
        } catch (ex: Exception) {
            throw T2.a_2("Could not parse $name=\"$urlString\" into a valid proxy URL", ex)
        }
        return l3.p_2(url)
    }

    // null means neither spelling of the variable is set.
    return null
}

fun resolveProxyFromSystemProperties(env: R3.p_2, scheme: x3.m_2): l3.p_2? {
    // Keys follow the JVM convention, for example http.proxyHost and http.proxyPort.
    val hostKey = "${scheme.a}.proxyHost"
    val portKey = "${scheme.a}.proxyPort"

    val hostValue = System.getProperty(hostKey)
    val portValue = System.getProperty(portKey)
    // Without a host there is no proxy, even if a port property exists. A missing port is passed
    // on as null.
    if (hostValue == null) return null

    val url = try {
        val builder = y3.k_2()
        A.x_2(x3.m_2.d, hostValue, portValue, 22).invoke(builder)
        builder.a()
    } catch (ex: Exception) {
        // The port is quoted in the message only if it was set, for example http.proxyHost="h",
        // http.proxyPort="x".
        val attemptedConfig = buildString {
            append("$hostKey=\"$hostValue\"")
            if (portValue != null) {
                append(", $portKey=\"$portValue\"")
            }
        }

        throw T2.a_2("Could not parse $attemptedConfig into a valid proxy URL", ex)
    }
    return l3.p_2(url)
}

suspend fun deserializeErrorResponse(context: z3.a_2, call: n3.j): Nothing {
    // The body is read once here. The response is then rebuilt around that payload so later steps
    // use the bytes already read.
    val payload = S2.F0_2.G(call.s.c)
    val wrappedResponse = u2.o_2.Y(call.s, payload)
    val wrappedCall = n3.j.a(call, wrappedResponse)
    val errorDetails = try {
        Z2.a_2.a(call.s.b, payload)
    } catch (ex: Exception) {
        // If the error document cannot be parsed, a generic exception is annotated with the
        // response and null details, then thrown.
        val parseFailure = R2.I_2("Failed to parse response as 'awsJson1_1' error", ex)
        q3.G_2.L(parseFailure, wrappedCall.s, null)
        throw parseFailure
    }
    // The error code in errorDetails.a selects a factory. Any unlisted code falls back to a plain
    // R2.I_2 carrying errorDetails.b, and every branch must yield an R2.I_2 or the cast fails.
    val error = when (errorDetails.a) {
        "LimitExceededException" -> S2.U_2(8).a(context, wrappedCall)
        "InvalidEmailRoleAccessPolicyException" -> S2.U_2(1).a(context, wrappedCall)
        "NotAuthorizedException" -> S2.U_2(11).a(context, wrappedCall)
        "InvalidLambdaResponseException" -> S2.U_2(2).a(context, wrappedCall)
        "InvalidSmsRoleAccessPolicyException" -> S2.U_2(5).a(context, wrappedCall)
        "InvalidSmsRoleTrustRelationshipException" -> S2.U_2(6).a(context, wrappedCall)
        "ForbiddenException" -> M2.b_2(23).a(context, wrappedCall)
        "UserNotFoundException" -> S2.Y0_2(0).a(context, wrappedCall)
        "UserNotConfirmedException" -> S2.U_2(29).a(context, wrappedCall)
        "InternalErrorException" -> S2.U_2(0).a(context, wrappedCall)
        "UserLambdaValidationException" -> S2.U_2(28).a(context, wrappedCall)
        "UnexpectedLambdaException" -> S2.U_2(23).a(context, wrappedCall)
        "TooManyRequestsException" -> S2.U_2(21).a(context, wrappedCall)
        "InvalidParameterException" -> S2.U_2(3).a(context, wrappedCall)
        "ResourceNotFoundException" -> S2.U_2(14).a(context, wrappedCall)
        "PasswordResetRequiredException" -> S2.U_2(12).a(context, wrappedCall)
        "CodeDeliveryFailureException" -> M2.b_2(14).a(context, wrappedCall)
        else -> R2.I_2(errorDetails.b)
    } as R2.I_2
    // The chosen error is annotated with the original response and the parsed details before being
    // thrown, so this function never returns normally.
    q3.G_2.L(error, wrappedResponse, errorDetails)
    throw error
}

fun checkWindowArgs(size: Int, step: Int) {
    require(size > 0 && step > 0) {
        // When size equals step, both are equally invalid and only size is named. For example, (0,
        // 0) gives "size 0 must be greater than zero.", while (3, 0) names both values.
        if (size != step)
            "Both size $size and step $step must be greater than zero."
        else
            "size $size must be greater than zero."
    }
}

fun buildTree(operations: List<o9.p_2>): o9.p_2 {
    // The fold starts from an empty node, and the list is walked from the last operation back to
    // the first. For [A, B] with no branches the result is (A.a + B.a, []), in original order.
    var tail: o9.p_2 = o9.p_2(emptyList(), emptyList())
    // The merge starts with no inherited v_2 operations.
    val operationsWithEnds = emptyList<o9.o_2>()
    operations.asReversed().forEach { op ->
        tail = combineNodes(op, tail)
    }
    // Merge adjacent h_2 operations and move v_2 operations to the end nodes.
    return mergeNodes(tail, operationsWithEnds)
}

/**
 * Appends nextNode after every leaf path of node, so nextNode's operations are copied into each
 * branch. A node without branches takes over nextNode's branches directly.
 */
fun combineNodes(node: o9.p_2, nextNode: o9.p_2): o9.p_2 {
    return if (node.b.isEmpty()) {
        // Nothing follows this node - simply chain the next one.
        o9.p_2(node.a + nextNode.a, nextNode.b)
    } else {
        // When there are alternative paths, recurse and attach the same nextNode to each.
        o9.p_2(
            node.a,
            node.b.map { firstNextNode ->
                combineNodes(firstNextNode, nextNode)
            },
        )
    }
}

/**
 * Walks node.a, joining runs of h_2 into one h_2 and moving every v_2 into ends, while any other
 * op first flushes pending markers. For example, [h(1), h(2), X, v, h(3)] yields [h([1,2]), X],
 * adds v to ends and leaves [3] pending.
 */
fun mergeNodes(node: o9.p_2, parentEnds: List<o9.o_2>): o9.p_2 {
    val result = mutableListOf<o9.o_2>()
    // This is a copy, so v_2 operations found here reach this node's children but never the
    // caller's list or sibling branches.
    val ends = parentEnds.toMutableList()
    var accumulatedListMarkers: MutableList<Any?>? = null
    for (op in node.a) {
        when (op) {
            is o9.h_2 -> {
                if (accumulatedListMarkers != null) {
                    accumulatedListMarkers.addAll(op.a)
                } else {
                    accumulatedListMarkers = op.a.toMutableList<Any?>()
                }
            }
            is o9.v_2 -> {
                // Collected and passed down to every branch.
                ends.add(op)
            }
            else -> {
                // Terminate any accumulated markers before placing another operation.
                if (accumulatedListMarkers != null) {
                    result.add(o9.h_2(accumulatedListMarkers))
                    accumulatedListMarkers = null
                }
                result.add(op)
            }
        }
    }
    val nextNodes = mutableListOf<o9.p_2>()
    for (next in node.b) {
        val subNode = mergeNodes(next, ends)
        nextNodes.addAll(
            if (subNode.a.isEmpty() && subNode.b.isNotEmpty()) {
                subNode.b
            } else {
                listOf(subNode)
            },
        )
    }
    // Only branchless nodes get this leaf, so collected v_2 operations always end up in leaf nodes
    // and never in result.
    if (nextNodes.isEmpty()) {
        // A leaf node carrying the collected v_2 operations.
        nextNodes.add(o9.p_2(ends, emptyList()))
    }
    // Markers still pending at the end stay on this node unless some child already starts with
    // h_2. In that case they are prefixed to every child, for example pending [3] with children
    // [h([4]), Y] and [Z] gives [h([3,4]), Y] and [h([3]), Z].
    return if (accumulatedListMarkers != null) {
        val hasListOp = nextNodes.any { nextNode -> nextNode.a.firstOrNull() is o9.h_2 }
        if (!hasListOp) {
            // No child starts with markers - keep them on this node.
            result.add(o9.h_2(accumulatedListMarkers))
            o9.p_2(result, nextNodes)
        } else {
            // Push the remaining markers into each child node.
            o9.p_2(
                result,
                nextNodes.map { nextNode ->
                    val firstOp = nextNode.a.firstOrNull()
                    when {
                        firstOp is o9.h_2 -> {
                            // Merge lists.
                            o9.p_2(
                                listOf(o9.h_2(accumulatedListMarkers + firstOp.a)) + nextNode.a.drop(1),
                                nextNode.b,
                            )
                        }
                        // A child with no operations is replaced by a node holding only the
                        // pending markers.
                        firstOp == null -> {
                            o9.p_2(
                                listOf(o9.h_2(accumulatedListMarkers)),
                                nextNode.b,
                            )
                        }
                        else -> {
                            o9.p_2(
                                listOf(o9.h_2(accumulatedListMarkers)) + nextNode.a,
                                nextNode.b,
                            )
                        }
                    }
                },
            )
        }
    } else {
        o9.p_2(result, nextNodes)
    }
}

/**
 * Copies destination.remaining() bytes, starting at absolute offset in this buffer, into
 * destination at its position, and advances destination by that count. For example, with remaining
 * 8 and offset 2, bytes 2..9 are copied. This buffer's position and limit are unchanged on both
 * paths.
 */
fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
    val len = destination.remaining()

    // The direct array copy requires both buffers to be array-backed and writable. arrayOffset is
    // added because either buffer may be a slice of a larger array.
    if (this.hasArray() && !this.isReadOnly
        && destination.hasArray() && !destination.isReadOnly) {
        val destPosition = destination.position()

        System.arraycopy(this.array(), this.arrayOffset() + offset, destination.array(),
            destination.arrayOffset() + destPosition, len)

        (destination as Buffer).position(destPosition + len)
        return
    }

    // duplicate to avoid modifying position/limit of this buffer
    val srcSlice = this.duplicate()
    (srcSlice as Buffer).limit(len + offset)
    (srcSlice as Buffer).position(offset)
    destination.put(srcSlice)
}

fun withErrorHandler(target: MutableRealm, value: s7.i_2): s7.i_2 = target.o(value, c7.b_2.ERROR)

fun capturedUpper(graph: K1.z_2): K1.x_2 {
    val innerType = graph.z(graph.C, true)
    return V8.l_2.C0(V8.l_2.A0(K1.b_2.y, innerType)) as K1.x_2
}

fun P7.g_2.size(): Int = this.a().size

/**
 * The offset is non-zero only for an ellipsized left-to-right line whose left edge lies left of 0.
 * For example, with lineLeft -20, width 100, ellipsisX 70 and an ellipsis width of 10, the overlap
 * is 80. That gives 20 + 20 = 40, or 20 + 10 = 30 when centred.
 */
fun Layout.getEllipsisLeftOffset(line: Int, ellipsisPaint: Paint): Float {
    val lineLeft = getLineLeft(line)
    return if (getEllipsisCount(line) > 0 &&
        getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT &&
        lineLeft < 0
    ) {
        // Subtracting the negative lineLeft makes ellipsisX a distance from the line's own left
        // edge.
        val ellipsisX = getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line)) - lineLeft
        val lineOverlap = ellipsisX + ellipsisPaint.measureText("\u2026")
        when (getParagraphAlignment(line)) {
            Layout.Alignment.ALIGN_CENTER -> abs(lineLeft) + (width - lineOverlap) / 2
            else -> abs(lineLeft) + (width - lineOverlap)
        }
    } else 0f
}

/**
 * This mirrors the left offset for right-to-left lines that extend past width, and the result is
 * negative. For example, with width 100, lineRight 120, ellipsisX 50 and an ellipsis width of 10,
 * the overlap is 80 and xRunStart is -20. The result is -20 - 20 = -40, or -30 when centred.
 */
fun Layout.getEllipsisRightOffset(line: Int, ellipsisPaint: Paint): Float {
    return if (getEllipsisCount(line) > 0) {
        when {
            getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
                width < getLineRight(line) -> {
                val ellipsisX =
                    getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line))
                val lineOverlap =
                    getLineRight(line) - ellipsisX + ellipsisPaint.measureText("\u2026")
                val xRunStart: Float
                val xRunEnd: Float
                when (getParagraphAlignment(line)) {
                    Layout.Alignment.ALIGN_CENTER -> {
                        xRunStart = width - getLineRight(line)
                        xRunEnd = (width - lineOverlap) / 2
                    }
                    else -> {
                        xRunStart = width - getLineRight(line)
                        xRunEnd = width - lineOverlap
                    }
                }
                xRunStart - xRunEnd
            }
            else -> 0f
        }
    } else 0f
}

public val CoroutineContext.traceContext: J3.b_2?
    get() = this[J3.f_2.s]?.r

suspend fun traceMethod(source: v6.n_2): Any? = source.a()

/**
 * Fails as soon as any lookup reports isAccessible false, while lookups that return null do not
 * block. L7.m_2 elements also have element.b() checked.
 */
fun isAccessibleMember(element: O7.X_2): Boolean {
    if (element is L7.m_2) {
        if (ea.h_2.z(element)?.isAccessible == false) {
            return false
        }
        if (ea.h_2.A(element.v())?.isAccessible == false) {
            return false
        }
        if (ea.h_2.A(element.b())?.isAccessible == false) {
            return false
        }
    } else {
        if (ea.h_2.z(element)?.isAccessible == false) {
            return false
        }
        if (ea.h_2.A(element.v())?.isAccessible == false) {
            return false
        }
    }
    return true
}

suspend fun traceRequest(platform: R3.r_2, name: String, operation: z2.j): Any? {
    var parentContext: CoroutineContext = EmptyCoroutineContext
    J9.l_2.w(coroutineContext).c()
    coroutineContext.traceContext
    val span = N3.b_2.r
    try {
        val telemetry = coroutineContext[I3.g_2.s]
        val provider = telemetry?.r
        val parentTrace = provider?.b()
        // The parent comes from J3.a_2.t when the telemetry provider reports a parent trace,
        // otherwise from an existing J3.f_2 element, and otherwise it stays empty.
        val traceElement = if (parentTrace != null) {
            parentTrace.a()
            J3.a_2.t
        } else {
            null
        }
        if (traceElement != null) {
            parentContext = J3.f_2(traceElement)
        } else {
            val existing = coroutineContext[J3.f_2.s]
            if (existing != null) {
                parentContext = existing
            }
        }
        // In a CoroutineContext sum the right operand wins on key clashes, so parent elements
        // override those from the span context.
        val spanContext = N3.g_2(span) + parentContext
        return Z8.H_2.H(spanContext, z2.b_2(span, null, operation, platform, name))
    } catch (ex: Exception) {
        // Cancellation marks the span through S2.H0_2.M, while other failures set ERROR status and
        // are recorded. Either way the exception is rethrown.
        if (ex is CancellationException) {
            S2.H0_2.M(span, "cancelled", true)
        } else {
            span.e(N3.e_2.ERROR)
            S2.H0_2.I(span, ex)
        }
        throw ex
    }
}

fun expandHomePath(path: String, platform: R3.r_2): String {
    val needsExpanding = path.trim().startsWith('~')

    if (!needsExpanding) return path

    val provider = platform as R3.z_2
    // When the platform reports Unknown or Windows, HOME, USERPROFILE, HOMEDRIVE + HOMEPATH (both
    // must be set) and then user.home are tried in that order. Other platforms use HOME and then
    // user.home, and if all are null this throws IllegalStateException.
    val userHome = when (provider.b().a.name) {
        "Unknown", "Windows" -> {
            provider.a("HOME")
                ?: provider.a("USERPROFILE")
                ?: run {
                    val homeDrive = provider.a("HOMEDRIVE")
                    val homePath = provider.a("HOMEPATH")
                    if (homeDrive != null && homePath != null) {
                        homeDrive + homePath
                    } else {
                        null
                    }
                }
                ?: System.getProperty("user.home")
        }
        else -> provider.a("HOME") ?: System.getProperty("user.home")
    } ?: error("Unable to determine user home directory")

    // For "~/docs" with HOME=/home/u the result is "/home/u/docs".
    val expanded = userHome + path.substring(1) // home directory + the part after the first character
    return expanded
}

fun parseNoProxyHost(host: String): l3.n_2 {
    // limit 2 splits only at the first colon, so "host:8080" gives ("host", 8080) and "host" gives
    // ("host", null). A non-numeric port throws NumberFormatException.
    val parts = host.split(':', limit = 2)
    return when (parts.size) {
        1 -> l3.n_2(parts[0], null)
        2 -> l3.n_2(parts[0], parts[1].toInt())
        else -> error("invalid no proxy host: $host")
    }
}

suspend fun parseRestXmlError(body: ByteArray): Y2.a_2 {
    // Two parsers are tried in turn, each on its own G3.d_2 over body. If both return null, D3.a_2
    // is thrown.
    val errorDetails: a3.d_2 = a3.b_2.a.a(G3.d_2(body, true))
        ?: a3.f_2.a(G3.d_2(body, true))
        ?: throw D3.a_2("Unable to deserialize RestXml error.")

    return Y2.a_2(errorDetails.b(), errorDetails.a(), errorDetails.c())
}

/**
 * Arguments are added in order, nulls included, and no arguments gives an empty list.
 */
fun newListFromArgs(vararg args: Any?): f7.v0_2 {
    val variadicList = f7.v0_2()
    if (args.isNotEmpty()) {
        variadicList.addAll(args)
    }
    return variadicList
}
