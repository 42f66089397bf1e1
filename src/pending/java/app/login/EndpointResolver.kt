/*
 * Resolves a service endpoint from a region or a custom endpoint plus FIPS and dual-stack flags,
 * choosing one of two host families by kind and throwing Q_2 for combinations the partition or a
 * custom endpoint cannot serve. The same class also hands out javax.crypto Mac instances and,
 * through its companion, deletes text around a collapsed cursor in an Editable. That deletion
 * converts code-point counts to char offsets with two surrogate-aware walkers, widens the range to
 * cover every overlapping D_2 span, then removes it inside an InputConnection batch edit. Only
 * resolveEndpoint reads kind.
 */
package app.login

import A1.D_2
import W2.Q_2
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import app.hos.repository.UserRepository
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.Mac

// One class serves several roles; `kind` selects which endpoint rules apply.
public class EndpointResolver(val kind: Int) : P2.b_2, c5.l_2, d3.b_2 {

    /**
     * Ignores the repository and fixes kind at 0, so resolveEndpoint takes the else branch.
     */
    public constructor(userRepository: UserRepository) : this(0)

    /**
     * Both branches follow the same order: a custom endpoint takes precedence over region lookup,
     * FIPS together with dual-stack is checked before either flag alone, and the plain host is the
     * fallback. Only the cast of params, the host prefix and the argument passed to S2.b_2.F
     * differ.
     */
    public override suspend fun resolveEndpoint(params: Any): d3.a_2 {
        when (kind) {
            2 -> {
                // Throws ClassCastException if params is not a P2.a_2 when kind is 2.
                val endpointParams = params as P2.a_2
                val endpoint = endpointParams.a
                val dualStack = endpointParams.c
                val fips = endpointParams.d

                // With no custom endpoint the region is mandatory: a null region or a null result
                // from S2.b_2.F both fall through to the Missing Region throw below.
                if (endpoint == null) {
                    val region = endpointParams.b
                    if (region != null) {
                        val partition = S2.b_2.F(region, Q2.b_2.a)
                        if (partition != null) {
                            val fipsEnabled = fips == true
                            val dualStackSuffix = partition.c
                            val supportsDual = partition.e
                            val supportsFIPS = partition.d

                            // With fips and dualStack both true, a partition supporting both
                            // yields the FIPS prefix joined to the region and the dual-stack
                            // suffix; if either support flag is false or null the call throws
                            // instead of falling back to a single option.
                            if (fipsEnabled && dualStack == true) {
                                if (supportsFIPS != true || supportsDual != true) {
                                    throw Q_2("FIPS and DualStack are enabled, but this partition does not support one or both")
                                }
                                return d3.a_2("https://cognito-idp-fips.$region.$dualStackSuffix")
                            }

                            val dnsSuffix = partition.b
                            // Tested with == true, so a null fips flag counts as disabled, the
                            // same as false.
                            if (fips == true) {
                                if (supportsFIPS != true) {
                                    throw Q_2("FIPS is enabled but this partition does not support FIPS")
                                }
                                return d3.a_2("https://cognito-idp-fips.$region.$dnsSuffix")
                            }

                            if (dualStack == true) {
                                if (supportsDual != true) {
                                    throw Q_2("DualStack is enabled but this partition does not support DualStack")
                                }
                                return d3.a_2("https://cognito-idp.$region.$dualStackSuffix")
                            }

                            // Neither flag set: the region plus the partition's regular DNS
                            // suffix.
                            return d3.a_2("https://cognito-idp.$region.$dnsSuffix")
                        }
                    }
                    throw Q_2("Invalid Configuration: Missing Region")
                }

                // A custom endpoint cannot be combined with either flag; FIPS is checked first, so
                // with both set the FIPS message is the one thrown.
                if (fips == true) {
                    throw Q_2("Invalid Configuration: FIPS and custom endpoint are not supported")
                }
                if (dualStack == true) {
                    throw Q_2("Invalid Configuration: Dualstack and custom endpoint are not supported")
                }
                // The custom endpoint string passes through y3.n_2.g before being wrapped.
                return d3.a_2(y3.n_2.g(endpoint))
            }
            else -> {
                // Every kind other than 2, including the 0 set by the secondary constructor, casts
                // params to l2.a_2 and builds hosts with the second prefix.
                val endpointParams = params as l2.a_2
                val endpoint = endpointParams.a
                val dualStack = endpointParams.c
                val fips = endpointParams.d

                if (endpoint == null) {
                    val region = endpointParams.b
                    if (region != null) {
                        // Same lookup as in the first branch, but with m2.b_2.a in place of
                        // Q2.b_2.a.
                        val partition = S2.b_2.F(region, m2.b_2.a)
                        if (partition != null) {
                            val fipsEnabled = fips == true
                            val dualStackSuffix = partition.c
                            val supportsDual = partition.e
                            val supportsFIPS = partition.d

                            if (fipsEnabled && dualStack == true) {
                                if (supportsFIPS != true || supportsDual != true) {
                                    throw Q_2("FIPS and DualStack are enabled, but this partition does not support one or both")
                                }
                                return d3.a_2("https://oidc-fips.$region.$dualStackSuffix")
                            }

                            val dnsSuffix = partition.b
                            if (fips == true) {
                                if (supportsFIPS != true) {
                                    throw Q_2("FIPS is enabled but this partition does not support FIPS")
                                }
                                // For FIPS, a partition whose name equals this literal gets the
                                // non-FIPS prefix with a fixed domain passed through y3.n_2.g,
                                // instead of the FIPS prefix and DNS suffix used for other
                                // partitions.
                                return if (partition.a == "aws-us-gov") {
                                    d3.a_2(y3.n_2.g("https://oidc." + region + ".amazonaws.com"))
                                } else {
                                    d3.a_2("https://oidc-fips.$region.$dnsSuffix")
                                }
                            }

                            if (dualStack == true) {
                                if (supportsDual != true) {
                                    throw Q_2("DualStack is enabled but this partition does not support DualStack")
                                }
                                return d3.a_2("https://oidc.$region.$dualStackSuffix")
                            }

                            return d3.a_2("https://oidc.$region.$dnsSuffix")
                        }
                    }
                    throw Q_2("Invalid Configuration: Missing Region")
                }

                if (fips == true) {
                    throw Q_2("Invalid Configuration: FIPS and custom endpoint are not supported")
                }
                if (dualStack == true) {
                    throw Q_2("Invalid Configuration: Dualstack and custom endpoint are not supported")
                }
                return d3.a_2(y3.n_2.g(endpoint))
            }
        }
    }

    /**
     * Uses the default provider lookup when provider is null, otherwise asks only that provider;
     * an unknown algorithm raises NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun a(algorithmName: String, provider: Provider?): Mac =
        if (provider == null) Mac.getInstance(algorithmName) else Mac.getInstance(algorithmName, provider)

    public companion object {
        // Returns true only when text was actually deleted; every rejection path returns false
        // without changing editable. The deleted range is never narrower than the requested one
        // and grows to cover whole D_2 spans.
        @JvmStatic
        fun deleteSurroundingCodePoints(
            inputConnection: InputConnection?,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable == null || inputConnection == null) {
                return false
            }
            if (beforeLength < 0 || afterLength < 0) {
                return false
            }
            val start = Selection.getSelectionStart(editable)
            val end = Selection.getSelectionEnd(editable)

            // Requires a collapsed selection: no cursor (-1) or a selected range returns false.
            if (start == -1 || end == -1 || start != end) {
                return false
            }
            var beforeStart: Int
            var afterEnd: Int
            // In code-point mode each count is turned into a char offset by the walkers; a broken
            // surrogate pair on either side cancels the whole delete.
            if (inCodePoints) {
                beforeStart = findIndexBackward(editable, start, Math.max(beforeLength, 0))
                afterEnd = findIndexForward(editable, end, Math.max(afterLength, 0))
                if (beforeStart == -1 || afterEnd == -1) {
                    return false
                }
            } else {
                // In char mode offsets are only clamped: cursor 5, beforeLength 2 and afterLength
                // 1 in a 6-char text give the range 3 to 6.
                beforeStart = Math.max(start - beforeLength, 0)
                afterEnd = Math.min(end + afterLength, editable.length)
            }

            // Only D_2 spans count; if none overlap the range, nothing is deleted and false is
            // returned.
            val spans = editable.getSpans(beforeStart, afterEnd, D_2::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }

            // Widens the range so no overlapping span is cut: continuing the example, a span from
            // 2 to 4 moves beforeStart to 2, giving 2 to 6.
            for (span in spans) {
                val spanBeforeStart = editable.getSpanStart(span)
                val spanAfterEnd = editable.getSpanEnd(span)
                beforeStart = Math.min(spanBeforeStart, beforeStart)
                afterEnd = Math.max(spanAfterEnd, afterEnd)
            }
            // Keeps the widened range between 0 and the text length.
            beforeStart = Math.max(beforeStart, 0)
            afterEnd = Math.min(afterEnd, editable.length)

            // The batch edit groups the delete so the input method receives it as one update.
            inputConnection.beginBatchEdit()
            editable.delete(beforeStart, afterEnd)
            inputConnection.endBatchEdit()

            return true
        }

        // Walks back the given number of code points; -1 when a surrogate pair is broken.
        private fun findIndexBackward(text: CharSequence, from: Int, numCodePoints: Int): Int {
            // Returns the char index reached after stepping back numCodePoints code points from
            // from, counting a low-high surrogate pair as one; reaching the start with no pair
            // pending returns 0 even if code points remain.
            var index = from
            var remaining = numCodePoints
            var waitingHighSurrogate = false
            val length = text.length
            // Rejects a start outside 0..length or a negative count.
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            while (true) {
                if (remaining == 0) {
                    return index
                }
                // Example: text a followed by a surrogate pair, from 3, one code point. Index 2 is
                // a low surrogate and sets the wait, index 1 is its high half, so 1 is returned.
                index--
                if (index < 0) {
                    // Running off the start while a low surrogate still lacks its high half means
                    // a broken pair.
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c = text[index]
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1
                    }
                    waitingHighSurrogate = false
                    remaining--
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    continue
                }
                // A high surrogate met here has no low half after it within the walk, so the pair
                // is broken.
                if (Character.isHighSurrogate(c)) {
                    return -1
                }
                // A low surrogate is not counted yet; the code point is counted once its high half
                // is found.
                waitingHighSurrogate = true
            }
        }

        // Walks forward the given number of code points; -1 when a surrogate pair is broken.
        private fun findIndexForward(text: CharSequence, from: Int, numCodePoints: Int): Int {
            // Mirror of the backward walk: steps forward over numCodePoints code points, counting
            // a high-low pair once, and returns length when the end is reached with no pair
            // pending.
            var index = from
            var remaining = numCodePoints
            var waitingLowSurrogate = false
            val length = text.length
            if (index < 0 || length < index || remaining < 0) {
                return -1
            }
            while (true) {
                if (remaining == 0) {
                    return index
                }
                // Reaching the end while a low surrogate is still awaited reports a broken pair.
                if (index >= length) {
                    return if (waitingLowSurrogate) -1 else length
                }
                val c = text[index]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1
                    }
                    waitingLowSurrogate = false
                    remaining--
                    index++
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    index++
                    continue
                }
                // A low surrogate with no high half before it is a broken pair.
                if (Character.isLowSurrogate(c)) {
                    return -1
                }
                // Steps past the high surrogate and counts the code point only after its low half
                // is checked.
                index++
                waitingLowSurrogate = true
            }
        }
    }
}
