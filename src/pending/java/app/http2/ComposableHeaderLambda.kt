/*
 * Bundles unrelated two-argument callbacks around one stored content function, picked by mode.
 * Mode 0 forwards header entries to content, leaving out Content-Length and Content-Type. Modes 1
 * to 7 take a p_2 first and either call its U or emit content inside different wrapper calls. Mode
 * 4 builds a nested mode-3 instance, so those two run together. Mode 8 runs content as a parser
 * and turns a ParseException into an empty result. Other modes check the list content returns
 * against scope.s and copy it.
 */
package app.http2

import P.C0_2
import P.p_2
import app.parse.ParseException
import app.parse.ParseResult
import kotlin.jvm.internal.Lambda

internal class ComposableHeaderLambda(
    val content: (Any?, Any?) -> Any?,
    val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Read on every call but used only by modes 3, 5, 6 and 7 as the base of their box
        // modifier.
        val modifier = b0.l_2.r
        return when (mode) {
            0 -> {
                val key = first as String
                val values = second as List<String>
                // Length and type are dropped whatever their values; any other key, e.g. "Accept"
                // with ["a", "b"], becomes one call with "a,b" unless it is in
                // RepeatedHeaders.names.
                if ("Content-Length" != key && "Content-Type" != key) {
                    // Headers in this set are passed on one value at a time; all others are joined.
                    if (RepeatedHeaders.names.contains(key)) {
                        for (value in values) {
                            content.invoke(key, value)
                        }
                    } else {
                        // Cookie values are joined with "; ", so ["x=1", "y=2"] gives "x=1; y=2";
                        // an empty list still makes one call with an empty string, while a
                        // repeated header with no values makes none.
                        content.invoke(key, values.joinToString(if ("Cookie" == key) "; " else ","))
                    }
                }
                Unit
            }
            1 -> {
                val composer = first as p_2
                // The U branch needs the second argument masked with 0xb to equal 2 and G() to
                // return true; e.g. 2 gives 2, but 3 gives 3, so 3 always emits content.
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    P.q.a(I.v_2.a.a(u2.o_2.E(composer)), content, composer, 0)
                }
                Unit
            }
            2 -> {
                val composer = first as p_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    // Takes field l of what composer.m(I.S0.b) returns, cast to I.R0_2, and hands
                    // it with fixed remaining arguments to E0.A_2.a; the cast throws if that value
                    // has another type.
                    I.Q0_2.a(
                        E0.A_2.a((composer.m(I.S0.b) as I.R0_2).l, 0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447),
                        content, composer, 0,
                    )
                }
                Unit
            }
            3 -> {
                val composer = first as p_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    val size = I.O_2.a
                    // Mode 3 sizes the box from I.O_2.a on both axes and aligns with b0.b_2.t;
                    // modes 5 and 6 differ only in the O.k_2 value given to d_2.b, and mode 7 tags
                    // the modifier "Container" and passes true to z.n_2.c.
                    val boxModifier = androidx.compose.foundation.layout.d_2.a(modifier, size, size)
                    val alignment = b0.b_2.t
                    // From here to the last t call the sequence repeats unchanged in modes 3, 5, 6
                    // and 7, so a change to one copy must be made in all four.
                    composer.Z(733328855)
                    val policy = z.n_2.c(alignment, false, composer)
                    composer.Z(-1323940314)
                    val keyHash = composer.P_3
                    val locals = composer.p()
                    val nodeFactory = w0.i_2.b
                    val boxContent = u0.X_2.i(boxModifier)
                    // Only a composer whose field a is a P.d_2 continues; otherwise P.q.G() runs
                    // and a NullPointerException is thrown before any node is emitted.
                    if (composer.a !is P.d_2) {
                        P.q.G()
                        throw NullPointerException()
                    }
                    composer.c0()
                    // The flag O picks between o with the node factory and o0, and also forces the
                    // j call below.
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    P.q.S(composer, policy, w0.i_2.e)
                    P.q.S(composer, locals, w0.i_2.d)
                    val setKeyHash = w0.i_2.f
                    // j runs when O is set or P() no longer matches the keyHash read before c0,
                    // and is skipped otherwise.
                    if (composer.O || composer.P() != keyHash) {
                        u.a_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                    u.a_2.k(0, boxContent, C0_2(composer), composer, 2058660585)
                    // content gets 0 as its second argument; if it is another instance of this
                    // class in modes 1 to 7, 0 masked with 0xb or 3 is 0, so it emits rather than
                    // calling U.
                    content.invoke(composer, 0)
                    composer.t(false)
                    composer.t(true)
                    composer.t(false)
                    composer.t(false)
                }
                Unit
            }
            4 -> {
                val composer = first as p_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    // Uses field k of the same I.R0_2 lookup as mode 2 and hands content, wrapped
                    // in a new mode-3 instance, to X.t_2.b with a fixed number, so mode 3's box
                    // path runs inside this call.
                    I.Q0_2.a(
                        (composer.m(I.S0.b) as I.R0_2).k,
                        X.t_2.b(composer, -1567914264, ComposableHeaderLambda(content, 3)),
                        composer, 48,
                    )
                }
                Unit
            }
            5 -> {
                val composer = first as p_2
                // Modes 5 to 7 mask with 3 instead of 0xb, so a value of 10 can take the U branch
                // here but not in modes 1 to 4, where 10 and 0xb is 10.
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.U()
                } else {
                    val boxModifier = androidx.compose.foundation.layout.d_2.b(modifier, O.k_2.j, 0.0f, 2)
                    composer.Z(733328855)
                    val policy = z.n_2.c(b0.b_2.r, false, composer)
                    composer.Z(-1323940314)
                    val keyHash = composer.P_3
                    val locals = composer.p()
                    val nodeFactory = w0.i_2.b
                    val boxContent = u0.X_2.i(boxModifier)
                    if (composer.a !is P.d_2) {
                        P.q.G()
                        throw NullPointerException()
                    }
                    composer.c0()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    P.q.S(composer, policy, w0.i_2.e)
                    P.q.S(composer, locals, w0.i_2.d)
                    val setKeyHash = w0.i_2.f
                    if (composer.O || composer.P() != keyHash) {
                        u.a_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                    u.a_2.k(0, boxContent, C0_2(composer), composer, 2058660585)
                    content.invoke(composer, 0)
                    composer.t(false)
                    composer.t(true)
                    composer.t(false)
                    composer.t(false)
                }
                Unit
            }
            6 -> {
                val composer = first as p_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.U()
                } else {
                    val boxModifier = androidx.compose.foundation.layout.d_2.b(modifier, O.k_2.m, 0.0f, 2)
                    composer.Z(733328855)
                    val policy = z.n_2.c(b0.b_2.r, false, composer)
                    composer.Z(-1323940314)
                    val keyHash = composer.P_3
                    val locals = composer.p()
                    val nodeFactory = w0.i_2.b
                    val boxContent = u0.X_2.i(boxModifier)
                    if (composer.a !is P.d_2) {
                        P.q.G()
                        throw NullPointerException()
                    }
                    composer.c0()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    P.q.S(composer, policy, w0.i_2.e)
                    P.q.S(composer, locals, w0.i_2.d)
                    val setKeyHash = w0.i_2.f
                    if (composer.O || composer.P() != keyHash) {
                        u.a_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                    u.a_2.k(0, boxContent, C0_2(composer), composer, 2058660585)
                    content.invoke(composer, 0)
                    composer.t(false)
                    composer.t(true)
                    composer.t(false)
                    composer.t(false)
                }
                Unit
            }
            7 -> {
                val composer = first as p_2
                if (((second as Number).toInt() and 3) == 2 && composer.G()) {
                    composer.U()
                } else {
                    val boxModifier = androidx.compose.ui.layout.a_2.c(modifier, "Container")
                    composer.Z(733328855)
                    val policy = z.n_2.c(b0.b_2.r, true, composer)
                    composer.Z(-1323940314)
                    val keyHash = composer.P_3
                    val locals = composer.p()
                    val nodeFactory = w0.i_2.b
                    val boxContent = u0.X_2.i(boxModifier)
                    if (composer.a !is P.d_2) {
                        P.q.G()
                        throw NullPointerException()
                    }
                    composer.c0()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.o0()
                    }
                    P.q.S(composer, policy, w0.i_2.e)
                    P.q.S(composer, locals, w0.i_2.d)
                    val setKeyHash = w0.i_2.f
                    if (composer.O || composer.P() != keyHash) {
                        u.a_2.j(keyHash, composer, keyHash, setKeyHash)
                    }
                    u.a_2.k(0, boxContent, C0_2(composer), composer, 2058660585)
                    content.invoke(composer, 0)
                    composer.t(false)
                    composer.t(true)
                    composer.t(false)
                    composer.t(false)
                }
                Unit
            }
            8 -> {
                val str = first as String
                val index = (second as Number).toInt()
                // A failed parse still yields a result for this index.
                val result: ParseResult = try {
                    // Only ParseException is caught; other exceptions from content, or a
                    // ClassCastException if it returns something other than a ParseResult,
                    // propagate. E.g. a ParseException at index 5 gives ParseResult(5, null).
                    content.invoke(str, index) as ParseResult
                } catch (e: ParseException) {
                    ParseResult(index, null)
                }
                result
            }
            else -> {
                val scope = first as Y.b_2
                val items = content.invoke(scope, second) as List<*>
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i]
                    // Null items are never checked; when scope.s is null nothing is checked, and a
                    // non-null item for which b returns false throws IllegalArgumentException.
                    if (item != null) {
                        val registry = scope.s
                        if (registry != null && !registry.b(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                // Returns a new ArrayList copy, so later changes to it leave content's list alone,
                // or null for an empty list; e.g. ["a", null] with no registry gives ["a", null].
                if (!items.isEmpty()) ArrayList(items) else null
            }
        }
    }
}
