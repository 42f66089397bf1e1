/*
 * Collects unrelated helpers that callers use without an EldMapper instance: read-only file
 * mapping, HTTP date parsing, property names derived from accessor names, XML name sets, type
 * projection capture, two composable UIs (a drawing pad and a navigation host), array range
 * checks, service error throwing and file copying. Most helpers stand alone, but some call each
 * other: parseDate scans with indexOfDateToken, hasXmlName relies on xmlNames, withCapturedTypes
 * calls captureProjection, and copyResourceToFile hands its stream to copyStreamToFile.
 * NavHostForRoute builds and remembers a graph, then calls NavHostForGraph. The only shared state
 * is the two nullable static cache fields. Subclasses supply the four abstract members.
 */
package app.data.convert

import A.F_2
import F.w0_2
import K1.C_2
import K1.x_2
import K1.z_2
import K8.J
import K8.T_2
import K8.W_2
import K8.h0_2
import K8.u_2
import P.C0_2
import P.W0_2
import R2.I_2
import S2.F0_2
import S2.U0_2
import S2.Y0_2
import Z8.H_2
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.StrictMode
import android.util.Log
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.lifecycle.v_2
import com.peldano.shared.data.db.model.DbEld
import com.peldano.shared.data.db.model.DbHosEvent
import com.peldano.shared.data.db.model.DbHosEventComment
import com.peldano.shared.data.db.model.DbNotification
import com.peldano.shared.data.db.model.DbSyncComment
import events.CertEvent
import events.Comment
import events.DutyStatusChangeEvent
import events.EngineEvent
import events.ErrorEvent
import events.EventLocation
import events.EventOrigin
import events.HosEvent
import events.HosEventRecord
import events.IntermediateEvent
import events.LoginEvent
import events.VehicleState
import h0.A_2
import h0.G_2
import l0.e_2
import eld.Carrier
import eld.CoDriver
import eld.Device
import eld.Driver
import eld.Eld
import eld.EldLocation
import eld.EldNote
import app.result2.Notification
import app.result2.NotificationKind
import r0.w_2
import eld.model.DeviceType
import eld.model.DiagnosticSource
import eld.model.DutyStatus
import eld.model.EventType
import eld.model.NotificationVar
import u0.X_2
import u2.o_2
import x0.P_2
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

abstract class EldMapper {

    /**
     * The Context argument is not stored. This constructor only makes the i9.e_2.a() call, and
     * that call finishes before any subclass constructor body runs.
     */
    constructor(context: Context) {
        i9.e_2.a()
    }

    /**
     * This constructor skips the i9.e_2.a() call that the Context constructor makes.
     */
    constructor()

    /**
     * Everything below is reached through the class name. Apart from the two cached fields, no
     * helper keeps state between calls.
     */
    companion object {
        // @JvmField exposes this as a plain mutable static field with no accessor. It starts as
        // null and no code in this class assigns it, so readers must handle null.
        @JvmField
        var cachedLoaderA: e_2? = null

        // A second slot independent of cachedLoaderA, with the same null start and the same lack
        // of synchronisation around reads and writes.
        @JvmField
        var cachedLoaderB: e_2? = null

        // The buffer covers the whole file from offset 0 and is read-only, so writing through it
        // throws. Only IOException is caught, so other exceptions from the resolver or from map
        // reach the caller.
        fun openMappedFile(context: Context, uri: Uri): MappedByteBuffer? {
            return try {
                // Returns null when the resolver gives no descriptor or when opening or mapping
                // throws IOException. That includes FileNotFoundException for a missing file.
                val pfd = context.contentResolver.openFileDescriptor(uri, "r", null) ?: return null
                // use closes the descriptor whether mapping succeeds or throws, so no descriptor
                // outlives this call.
                pfd.use { descriptor ->
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        // A mapping stays valid after its channel closes, so closing the stream
                        // and descriptor in use does not invalidate the returned buffer.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                    }
                }
            } catch (e: IOException) {
                null
            }
        }


        fun hasXmlName(descriptor: D3.k_2, other: String): Boolean {
            // Any exception from xmlNames, such as a missing serial-name trait, reaches the caller
            // instead of giving false.
            return xmlNames(descriptor).any { it.a() == other }
        }

        // Splits an HTTP date into time, day, month and year tokens and builds a UTC timestamp from them.
        fun parseDate(end: Int, input: String): Long {
            // pos always points at a token start. Each pass takes the token up to the next
            // delimiter and then skips to the next token start, so any run of delimiters separates
            // tokens.
            var pos = indexOfDateToken(0, end, input, false)
            // One matcher is reused for every token. region narrows it to the current token and
            // usePattern swaps the pattern while keeping that region. matches() must cover the
            // whole token, so a token that only contains a match does not count.
            val matcher = B9.m_2.m.matcher(input)
            var year = -1
            var hour = -1
            var dayOfMonth = -1
            var month = -1
            var minute = -1
            var second = -1
            while (pos < end) {
                // The search starts at pos + 1 because pos is already a token character. It
                // returns the first delimiter after it, or end.
                val tokenEnd = indexOfDateToken(pos + 1, end, input, true)
                matcher.region(pos, tokenEnd)
                // Each field is taken from the first token that matches its pattern. The == -1
                // guards make later tokens of the same shape be ignored. In the first pattern,
                // groups 1 to 3 become hour, minute and second.
                if (hour == -1 && matcher.usePattern(B9.m_2.m).matches()) {
                    hour = matcher.group(1).toInt()
                    minute = matcher.group(2).toInt()
                    second = matcher.group(3).toInt()
                } else if (dayOfMonth == -1 && matcher.usePattern(B9.m_2.l).matches()) {
                    dayOfMonth = matcher.group(1).toInt()
                } else if (month == -1 && matcher.usePattern(B9.m_2.k).matches()) {
                    // Lowercasing with Locale.US keeps the result independent of the device
                    // locale, so the indexOf lookup into the pattern source behaves the same on
                    // every device.
                    val monthString = matcher.group(1).lowercase(Locale.US)
                    // The month is the offset of the matched text inside the month pattern's
                    // source string divided by 4, so each name in that pattern must start at a
                    // multiple of 4 characters. Calendar.MONTH then gets month - 1.
                    month = B9.m_2.k.pattern().indexOf(monthString) / 4
                } else if (year == -1 && matcher.usePattern(B9.m_2.j_2).matches()) {
                    year = matcher.group(1).toInt()
                }
                // tokenEnd + 1 skips the delimiter at tokenEnd. When tokenEnd equals end, the
                // search range is empty and end comes back, which ends the loop.
                pos = indexOfDateToken(tokenEnd + 1, end, input, false)
            }
            // Two-digit years are widened: 70 to 99 become 1970 to 1999, and 0 to 69 become 2000
            // to 2069. So "94" gives 1994 and "05" gives 2005, while four-digit years pass
            // unchanged.
            if (year in 70..99) {
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }
            // A field that never matched is still -1 and fails its check, which throws
            // IllegalArgumentException. A missing year fails too, because -1 is below 1601.
            require(year >= 1601)
            require(month != -1)
            require(dayOfMonth in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)
            // Every calendar field is set below, so nothing from the calendar's creation time
            // leaks into the result.
            val calendar = GregorianCalendar(C9.i_2.b)
            // The calendar is not lenient, so a day the month does not have, such as the 31st of a
            // 30-day month, throws when timeInMillis is read instead of rolling over.
            calendar.isLenient = false
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, second)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }

        // Turns an accessor name such as a prefixed getter into the matching property name, or null.
        fun propertyNameFromAccessor(name: t8.g_2, prefix: String, replacement: String?, defaults: Int): t8.g_2? {
            // Bit 4 of defaults enables stripping the prefix. Bit 8 discards replacement, so with
            // bit 8 set the replacement argument is never used.
            val removePrefix = (defaults and 4) != 0
            val newPrefix = if ((defaults and 8) != 0) null else replacement
            if (!name.s) {
                // All prefix and case checks run on this string form of the name, not on name
                // itself.
                val identifier = name.c()
                // The prefix must be followed by at least one character that is not a lowercase
                // ASCII letter. With prefix "is", "isActive" qualifies, but "is" and "issue" do
                // not.
                if (identifier.startsWith(prefix) && identifier.length != prefix.length) {
                    val next = identifier[prefix.length]
                    if (next !in 'a'..'z') {
                        // With a replacement, the result is replacement plus the rest of the name.
                        // Prefix "get" and replacement "set" turn "getName" into "setName".
                        if (newPrefix != null) {
                            return t8.g_2.e(newPrefix + identifier.removePrefix(prefix))
                        }
                        // With no replacement and bit 4 clear, the original name comes back
                        // unchanged.
                        if (!removePrefix) {
                            return name
                        }
                        var stripped = identifier.removePrefix(prefix)
                        // When the first character fails R, stripped goes to t8.g_2.f unchanged.
                        // When it passes, either the run rule or the single-capital rule below
                        // applies.
                        if (stripped.isNotEmpty() && u2.r_2.R(0, stripped)) {
                            // When the first two characters both pass the R check, the run is cut
                            // one character before the first that fails, so the last character of
                            // the run starts the remainder. If every character passes, the whole
                            // string goes to q0.
                            if (stripped.length != 1 && u2.r_2.R(1, stripped)) {
                                val firstNotUpper = stripped.indices.firstOrNull { !u2.r_2.R(it, stripped) }
                                stripped = if (firstNotUpper != null) {
                                    // Indexes 0 and 1 both passed R, so firstNotUpper is at least
                                    // 2 and splitAt at least 1. If R passes at 0 to 2 and fails at
                                    // 3, splitAt is 2: q0 gets the first two characters and the
                                    // rest is kept from index 2.
                                    val splitAt = firstNotUpper - 1
                                    u2.r_2.q0(stripped.substring(0, splitAt)) + stripped.substring(splitAt)
                                } else {
                                    u2.r_2.q0(stripped)
                                }
                            } else if (stripped.isNotEmpty()) {
                                val first = stripped[0]
                                // A single leading capital is lowered on its own, so "Name"
                                // becomes "name".
                                if (first in 'A'..'Z') {
                                    val lower = Character.toLowerCase(first)
                                    stripped = "$lower${stripped.substring(1)}"
                                }
                            }
                        }
                        // A candidate rejected by t8.g_2.f ends in null, as does any name that
                        // fails the prefix rules above.
                        if (t8.g_2.f(stripped)) {
                            return t8.g_2.e(stripped)
                        }
                    }
                }
            }
            return null
        }

        // Existing references are dropped so the slots no longer hold their objects. The array's
        // size does not change.
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // fromIndex is inclusive and toIndex exclusive. An empty range does nothing, and
            // indexes outside the array throw.
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        fun runBlockingCall(block: Function2<Any?, Any?, Any?>): Any? {
            return H_2.C(x7.j.r, block)
        }

        fun stripPrefix(name: t8.c_2, prefix: t8.c_2): t8.c_2 {
            // This check runs only when the two differ and prefix.d() is false. Equal names skip
            // it and reach the name == prefix case below.
            if (name != prefix && !prefix.d()) {
                val full = name.b()
                val prefixString = prefix.b()
                // A name counts as under the prefix only when '.' follows the prefix, so "a.bc" is
                // not under "a.b". Otherwise the name comes back unchanged.
                if (!full.startsWith(prefixString) || full[prefixString.length] != '.') {
                    return name
                }
            }
            // When prefix.d() is true, name is returned as given whatever its contents.
            if (prefix.d()) {
                return name
            }
            // A name equal to the prefix gives t8.c_2.c, not an empty t8.c_2 built from a string.
            return if (name == prefix) {
                t8.c_2.c
            } else {
                // The prefix and its dot are dropped, so "a.b.c" with prefix "a.b" gives "c".
                t8.c_2(name.b().substring(prefix.b().length + 1))
            }
        }

        // Collects the serial name of the descriptor, qualified with the namespace prefix when it matches.
        fun xmlNames(descriptor: D3.k_2): LinkedHashSet<G3.p_2> {
            val hasNamespace = (descriptor.c as Iterable<*>)
                .firstOrNull { (it as D3.f_2).javaClass == G3.f_2::class.java } is G3.f_2
            // Traits match by exact class through javaClass ==, so a subclass of G3.f_2 or G3.g_2
            // does not count. Only the first trait of each class is read and later ones are
            // ignored.
            val traits = descriptor.c as Iterable<*>
            val namespace = traits.firstOrNull { (it as D3.f_2).javaClass == G3.f_2::class.java } as? G3.f_2
            val serialName = traits.firstOrNull { (it as D3.f_2).javaClass == G3.g_2::class.java } as? G3.g_2
            val qualifiedName = serialName?.a
            // Throws when the descriptor has no serial-name trait.
            if (qualifiedName == null) {
                throw D3.a_2(C0.r_2.D("Unable to parse qualified name from ", qualifiedName))
            }
            // "ns:item" splits into local name "item" and prefix "ns". With more than one ':',
            // only the first two parts are used.
            val (localName, namePrefix) = if (qualifiedName.contains(':')) {
                val parts = qualifiedName.split(':')
                Pair(parts[1], parts[0])
            } else {
                Pair(qualifiedName, null)
            }
            // The set starts with exactly one name, built from the serial name and the prefix rule
            // below.
            val names = setOf(
                if (namespace != null) {
                    // With a namespace trait, the prefix is kept only when it equals namespace.a.
                    // Without one, any prefix is kept as written.
                    G3.p_2(localName, if (namePrefix != namespace.a) null else namePrefix)
                } else if (namePrefix != null) {
                    G3.p_2(localName, namePrefix)
                } else {
                    G3.p_2(localName, null)
                }
            )
            val aliasTraits = traits.filter { (it as D3.f_2).javaClass == G3.b_2::class.java }
            val aliases = ArrayList<Any?>(aliasTraits.size)
            val aliasIterator = aliasTraits.iterator()
            if (aliasIterator.hasNext()) {
                val trait = aliasIterator.next() as D3.f_2?
                if (trait != null) {
                    C0.r_2.z(trait)
                    throw NullPointerException()
                }
                throw NullPointerException("null cannot be cast to non-null type aws.smithy.kotlin.runtime.serde.xml.XmlAliasName")
            }
            val aliasValues = u7.p_2.W0(aliases) as Iterable<*>
            val aliasNames = ArrayList<G3.p_2>()
            val valueIterator = aliasValues.iterator()
            if (valueIterator.hasNext()) {
                b2.g_2.y(valueIterator.next())
                throw NullPointerException()
            }
            return u7.H_2.a0(names, aliasNames) as LinkedHashSet<G3.p_2>
        }

        // For u_2, each projection in type.c is paired with the parameter at the same position in
        // type.b and rebuilt by captureProjection. A new u_2 is then made with the same parameters
        // and the true flag. Any other type goes to x8.d_2 with true.
        fun withCapturedTypes(type: W_2): W_2 {
            return if (type is u_2) {
                val parameters = type.b
                // zip pairs each argument with its parameter by position. If the counts differ,
                // the extra entries are dropped.
                val captured = type.c.zip(parameters).map { (projection, parameter) ->
                    captureProjection(projection, parameter)
                }
                u_2(parameters, captured.toTypedArray(), true)
            } else {
                x8.d_2(type, true)
            }
        }

        // Square drawing canvas with a border, followed by a control below it.
        fun DrawingPad(size: Int, composer: P.p_2, changed: Int) {
            composer.a0(-1044356350)
            // Each parameter has a 3-bit slot in changed, and size uses bits 0xe. If that slot is
            // empty, composer.e(size) picks 4 or 2. With changed 0 and e true, dirty is 4 and (4
            // and 0xb) is not 2, so the body runs. With e false, dirty is 2 and composer.G()
            // decides whether it is skipped.
            val dirty = if ((changed and 0xe) == 0) (if (composer.e(size)) 4 else 2) or changed else changed
            // When this test holds, the body is skipped: only U() is called, and the restart below
            // is still registered.
            if ((dirty and 0xb) == 2 && composer.G()) {
                composer.U()
            } else {
                composer.Z(1023095283)
                var rememberedPoints = composer.P()
                val empty = P.l_2.a
                // Each remembered value is built once and reused on later passes. The clear
                // action, pointer handler and draw lambda are all built from this same points
                // instance.
                if (rememberedPoints === empty) {
                    rememberedPoints = Z.p_2()
                    composer.l0(rememberedPoints)
                }
                val points = rememberedPoints as Z.p_2
                var rememberedClear = b2.g_2.g(1023097565, composer, false)
                if (rememberedClear === empty) {
                    rememberedClear = L.a_2(1, points)
                    composer.l0(rememberedClear)
                }
                val onClear = rememberedClear as Function0<*>
                composer.t(false)
                val horizontalAlignment = b0.b_2.z
                val spacing = z.g_2(5)
                composer.Z(-483455358)
                val modifier = b0.l_2.r
                val columnPolicy = z.s_2.a(spacing, horizontalAlignment, composer)
                composer.Z(-1323940314)
                val columnHash = composer.P_3
                val columnLocals = composer.p()
                val createNode = w0.i_2.b
                val columnContent = X_2.i(modifier)
                val validApplier = composer.a is P.d_2
                // validApplier is computed once and reused for the box below. When it is false,
                // P.q.G() runs and then a NullPointerException is thrown before any node is
                // emitted.
                if (!validApplier) {
                    P.q.G()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(createNode)
                } else {
                    composer.o0()
                }
                val setPolicy = w0.i_2.e
                P.q.S(composer, columnPolicy, setPolicy)
                val setLocals = w0.i_2.d
                P.q.S(composer, columnLocals, setLocals)
                val setHash = w0.i_2.f
                // u.a_2.j runs only when composer.O is true or the stored value differs from
                // columnHash. The box below repeats this with boxHash.
                if (composer.O || composer.P() != columnHash) {
                    u.a_2.j(columnHash, composer, columnHash, setHash)
                }
                u.a_2.k(0, columnContent, C0_2(composer), composer, 2058660585)
                // The same sizeDp goes to the bordered box and to the canvas, so the drawn area
                // fills the bordered square exactly.
                val sizeDp = size.toFloat()
                val boxModifier = androidx.compose.foundation.layout.d_2.g(modifier, sizeDp)
                val borderColor = h0.q.e
                val shape = A_2.a
                val borderBrush = G_2(borderColor)
                // The border uses shape A_2.a, and the canvas background below uses the same
                // shape, so their outlines line up.
                val borderedModifier = boxModifier.x(BorderModifierNodeElement(0.1f, borderBrush, shape))
                val boxAlignment = b0.b_2.t
                composer.Z(733328855)
                val boxPolicy = z.n_2.c(boxAlignment, false, composer)
                composer.Z(-1323940314)
                val boxHash = composer.P_3
                val boxLocals = composer.p()
                val boxContent = X_2.i(borderedModifier)
                if (!validApplier) {
                    P.q.G()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(createNode)
                } else {
                    composer.o0()
                }
                P.q.S(composer, boxPolicy, setPolicy)
                P.q.S(composer, boxLocals, setLocals)
                if (composer.O || composer.P() != boxHash) {
                    u.a_2.j(boxHash, composer, boxHash, setHash)
                }
                u.a_2.k(0, boxContent, C0_2(composer), composer, 2058660585)
                val background = androidx.compose.foundation.a_2.a(modifier, h0.q.f, shape)
                composer.Z(-1993845358)
                var rememberedPointer = composer.P()
                if (rememberedPointer === empty) {
                    rememberedPointer = L5.g_2(points, null)
                    composer.l0(rememberedPointer)
                }
                val onPointer = rememberedPointer as Function2<*, *, *>
                composer.t(false)
                // The order is background first, then the pointer handler from w_2.a with true,
                // then the size. The handler shares the points instance with onDraw, so points it
                // records are the ones drawn.
                val canvasModifier = androidx.compose.foundation.layout.d_2.g(w_2.a(background, true, onPointer), sizeDp)
                composer.Z(-1993831544)
                var rememberedDraw = composer.P()
                if (rememberedDraw === empty) {
                    rememberedDraw = F_2(23, points)
                    composer.l0(rememberedDraw)
                }
                val onDraw = rememberedDraw as Function1<*, *>
                composer.t(false)
                L7.F_2.b(canvasModifier, onDraw, composer, 48)
                u.a_2.m(composer, false, true, false, false)
                U0_2.h(onClear, null, false, null, null, null, null, null, null, L5.b_2.a, composer, 805306374, 510)
                u.a_2.m(composer, false, true, false, false)
            }
            // The restart re-runs DrawingPad with the same size and changed values.
            composer.x()?.d = L5.h_2(size, changed)
        }

        // high is shifted into the upper 32 bits, so its sign becomes the sign of the result.
        // packInts(-1, 0) gives 0xFFFFFFFF00000000.
        fun packInts(high: Int, low: Int): Long {
            // low is masked to 32 bits first. Without the mask, a negative low would be
            // sign-extended and set every high bit. Example: packInts(1, -1) gives 0x1FFFFFFFF.
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        // Defaults bits 4 to 0x80 select defaults for modifier, alignment, enter, exit, popEnter
        // and popExit in that order. Parameter i owns bits 3i+1 to 3i+3 of changed, so popEnter at
        // index 6 owns 0x380000 and popExit at index 7 owns 0x1c00000.
        fun NavHostForGraph(
            controller: C_2,
            graph: z_2,
            modifier: b0.o_2?,
            contentAlignment: b0.g_2?,
            enter: Function1<*, *>?,
            exit: Function1<*, *>?,
            popEnter: Function1<*, *>?,
            popExit: Function1<*, *>?,
            composer: P.p_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.a0(-1818191915)
            val actualModifier = if ((defaults and 4) != 0) b0.l_2.r else modifier
            val actualAlignment = if ((defaults and 8) != 0) b0.b_2.t else contentAlignment
            val actualEnter: Function1<*, *>? = if ((defaults and 0x10) != 0) M1.s_2.v_3 else enter
            val actualExit: Function1<*, *>? = if ((defaults and 0x20) != 0) M1.s_2.w else exit
            var dirty: Int
            val actualPopEnter: Function1<*, *>?
            if ((defaults and 0x40) != 0) {
                // When popEnter is defaulted it reuses the enter transition. The three bits of its
                // slot are cleared from dirty, because the value passed in is not the one used;
                // popExit below follows the same rule.
                dirty = changed and 0x380000.inv()
                actualPopEnter = actualEnter
            } else {
                actualPopEnter = popEnter
                dirty = changed
            }
            val actualPopExit: Function1<*, *>?
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
                actualPopExit = actualExit
            } else {
                actualPopExit = popExit
            }
            val lifecycleOwner = composer.m(P_2.d) as v_2
            val viewModelStoreOwner = H1.b_2.a(composer)
                ?: throw IllegalStateException("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
            controller.A(viewModelStoreOwner.viewModelStore)
            controller.y(graph, null)
            val provider = controller.v
            // as? also turns a navigator of another type into null, so a wrong type takes the same
            // early-return path as a missing one.
            val composeNavigator = provider.b("composable") as? M1.i_2
            // Without a "composable" navigator nothing is drawn: a restart is registered and the
            // function returns early. The "dialog" navigator below is handled the same way.
            if (composeNavigator == null) {
                // The last M1.u_2 argument records which exit was taken: 1 here, 2 when the dialog
                // navigator is missing, and 0 after a full pass.
                composer.x()?.d = M1.u_2(controller, graph, actualModifier, actualAlignment, actualEnter, actualExit,
                    actualPopEnter, actualPopExit, changed, defaults, 1)
                return
            }
            // The flag given to J9.l_2.a is true only when the list read from
            // composeNavigator.b().e holds more than one entry.
            J9.l_2.a((P.q.v(composeNavigator.b().e, composer).value as List<*>).size > 1, D5.u_2(controller, 13), composer, 0, 0)
            P.q.d(lifecycleOwner, B.P_2(controller, 20, lifecycleOwner), composer)
            val stateHolder = p0.c_2.C(composer)
            val backStack = P.q.v(controller.j_2, composer)
            composer.Z(-492369756)
            var rememberedEntries = composer.P()
            val empty = P.l_2.a
            // The entry list and the z-index map are created on the first pass and kept across
            // recompositions.
            if (rememberedEntries === empty) {
                rememberedEntries = P.q.C(A.q(backStack, 9))
                composer.l0(rememberedEntries)
            }
            composer.t(false)
            val visibleEntries = rememberedEntries as W0_2
            val backStackEntry = u7.p_2.z0(visibleEntries.value as List<*>) as K1.k_2?
            composer.Z(-492369756)
            var rememberedIndices = composer.P()
            if (rememberedIndices === empty) {
                rememberedIndices = LinkedHashMap<Any?, Any?>()
                composer.l0(rememberedIndices)
            }
            composer.t(false)
            val zIndices = rememberedIndices as Map<*, *>
            composer.Z(1822177954)
            // When no entry is found, the transition, z-index effect and disposal below are all
            // skipped, but the dialog navigator is still handled.
            if (backStackEntry != null) {
                composer.Z(1618982084)
                // Boolean or does not short-circuit, so all three composer.g calls run on every
                // pass even after one returns true. The exit and dispose checks below work the
                // same way.
                val enterChanged = composer.g(composeNavigator) or composer.g(actualPopEnter) or composer.g(actualEnter)
                var rememberedEnter = composer.P()
                // A new enter transition is built when the combined check on the navigator,
                // popEnter and enter is true, or when nothing is stored yet. The exit transition
                // below follows the same rule.
                if (enterChanged || rememberedEnter === empty) {
                    rememberedEnter = M1.w_2(composeNavigator, actualPopEnter, actualEnter, 0)
                    composer.l0(rememberedEnter)
                }
                composer.t(false)
                val finalEnter = rememberedEnter as Function1<*, *>
                composer.Z(1618982084)
                val exitChanged = composer.g(composeNavigator) or composer.g(actualPopExit) or composer.g(actualExit)
                var rememberedExit = composer.P()
                if (exitChanged || rememberedExit === empty) {
                    rememberedExit = M1.w_2(composeNavigator, actualPopExit, actualExit, 1)
                    composer.l0(rememberedExit)
                }
                composer.t(false)
                val finalExit = rememberedExit as Function1<*, *>
                val transition = v.d_2.r(backStackEntry, "entry", composer, 56)
                // The flags argument moves the modifier slot 0x380 down to 0x70 with shr 3. It
                // keeps the alignment slot at 0x1c00 and adds the constant bits 0x36000.
                H7.a_2.a(
                    transition,
                    actualModifier,
                    w0_2(zIndices, composeNavigator, finalEnter, finalExit, visibleEntries, 3),
                    actualAlignment,
                    M1.s_2.s,
                    X.t_2.b(composer, -1440061047, G5.d_2(stateHolder, 2, visibleEntries)),
                    composer,
                    ((dirty shr 3) and 0x70) or 0x36000 or (dirty and 0x1c00),
                    0
                )
                P.q.f(transition.b(), transition.c.value, M1.t_2(transition, zIndices, visibleEntries, composeNavigator, null), composer)
                composer.Z(511388516)
                val disposeChanged = composer.g(visibleEntries) or composer.g(composeNavigator)
                var rememberedDispose = composer.P()
                if (disposeChanged || rememberedDispose === empty) {
                    rememberedDispose = B.P_2(visibleEntries, 21, composeNavigator)
                    composer.l0(rememberedDispose)
                }
                composer.t(false)
                P.q.d(true, rememberedDispose as Function1<*, *>, composer)
            }
            composer.t(false)
            val dialogNavigator = provider.b("dialog") as? M1.n_2
            if (dialogNavigator == null) {
                composer.x()?.d = M1.u_2(controller, graph, actualModifier, actualAlignment, actualEnter, actualExit,
                    actualPopEnter, actualPopExit, changed, defaults, 2)
                return
            }
            p0.c_2.a(dialogNavigator, composer, 0)
            composer.x()?.d = M1.u_2(controller, graph, actualModifier, actualAlignment, actualEnter, actualExit,
                actualPopEnter, actualPopExit, changed, defaults, 0)
        }

        // Defaults bits 4 to 0x100 cover modifier, alignment, route, enter, exit, popEnter and
        // popExit. route sits at index 4, so popEnter and popExit are at indexes 7 and 8, which is
        // why their slots here are 0x1c00000 and 0xe000000.
        fun NavHostForRoute(
            controller: C_2,
            startDestination: String,
            modifier: b0.o_2?,
            contentAlignment: b0.g_2?,
            route: String?,
            enter: Function1<*, *>?,
            exit: Function1<*, *>?,
            popEnter: Function1<*, *>?,
            popExit: Function1<*, *>?,
            builder: Function1<Any?, Any?>,
            composer: P.p_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.a0(410432995)
            val actualModifier = if ((defaults and 4) != 0) b0.l_2.r else modifier
            val actualAlignment = if ((defaults and 8) != 0) b0.b_2.t else contentAlignment
            val actualRoute = if ((defaults and 0x10) != 0) null else route
            val actualEnter: Function1<*, *>? = if ((defaults and 0x20) != 0) M1.s_2.t else enter
            val actualExit: Function1<*, *>? = if ((defaults and 0x40) != 0) M1.s_2.u_3 else exit
            var dirty: Int
            val actualPopEnter: Function1<*, *>?
            if ((defaults and 0x80) != 0) {
                dirty = changed and 0x1c00000.inv()
                actualPopEnter = actualEnter
            } else {
                actualPopEnter = popEnter
                dirty = changed
            }
            val actualPopExit: Function1<*, *>?
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0xe000000.inv()
                actualPopExit = actualExit
            } else {
                actualPopExit = popExit
            }
            composer.Z(1618982084)
            val keysChanged = composer.g(actualRoute) or composer.g(startDestination) or composer.g(builder)
            var rememberedGraph = composer.P()
            // The graph is rebuilt only when the check over route, startDestination and builder is
            // true or nothing is stored. Otherwise the stored graph is reused.
            if (keysChanged || rememberedGraph === P.l_2.a) {
                // builder runs on graphBuilder before a(), i and h are read from it, so what the
                // lambda set is present when the graph is assembled.
                val graphBuilder = K1.A_2(controller.v, startDestination, actualRoute)
                builder.invoke(graphBuilder)
                val navGraph = graphBuilder.a() as z_2
                for (node in graphBuilder.i) {
                    // Null nodes from the builder are skipped.
                    if (node == null) {
                        continue
                    }
                    navGraph.y(node as x_2)
                }
                val startRoute = graphBuilder.h
                // A missing start route is an error. Its message depends on whether graphBuilder.c
                // is set.
                if (startRoute == null) {
                    if (graphBuilder.c != null) {
                        throw IllegalStateException("You must set a start destination route")
                    }
                    throw IllegalStateException("You must set a start destination id")
                }
                navGraph.C(startRoute)
                composer.l0(navGraph)
                rememberedGraph = navGraph
            }
            composer.t(false)
            val graph = rememberedGraph as z_2
            // NavHostForGraph takes no startDestination or route, so every later slot moves down
            // one 3-bit slot. Defaults go in as 0 because all values are already resolved.
            val shifted = dirty shr 3
            NavHostForGraph(
                controller, graph, actualModifier, actualAlignment, actualEnter, actualExit, actualPopEnter, actualPopExit, composer,
                (dirty and 0x380) or 0x48 or (dirty and 0x1c00) or (0xe000 and shifted) or (0x70000 and shifted) or
                    (0x380000 and shifted) or (shifted and 0x1c00000),
                0
            )
            composer.x()?.d = M1.v_2(controller, startDestination, actualModifier, actualAlignment, actualRoute, actualEnter,
                actualExit, actualPopEnter, actualPopExit, builder, changed, defaults)
        }

        // Bit 0x20 is the slot of annotations, the sixth parameter. maxLines and constraints go to
        // E0.b_2 unchanged, together with the false flag.
        fun createParagraph(
            text: String,
            style: E0.A_2,
            constraints: Long,
            density: Q0.b_2,
            fontResolver: J0.d_2,
            annotations: u7.x_2?,
            maxLines: Int,
            defaults: Int,
        ): E0.b_2 {
            val emptyList = u7.x_2.r
            // Bit 0x20 of defaults swaps annotations for the empty list. The second list argument
            // is always that empty list.
            val spanStyles = if ((defaults and 0x20) != 0) emptyList else annotations
            return E0.b_2(M0.c_2(text, style, spanStyles, emptyList, fontResolver, density), maxLines, false, constraints)
        }

        // The range is array[offset, offset + length). An index outside the array throws instead
        // of giving false. A zero length with an empty list gives true.
        fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
            // Sizes must match exactly. Elements are compared with equals, so null matches null.
            if (length != other.size) {
                return false
            }
            for (index in 0 until length) {
                if (array[offset + index] != other[index]) {
                    return false
                }
            }
            return true
        }

        // A zero length gives "[]". Elements go through StringBuilder.append(Any?), so null prints
        // as "null".
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
            // The capacity guesses three characters per element plus the two brackets. The builder
            // grows if that is too small.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                // An element that is the collection itself is printed as "(this Collection)".
                // Appending it would call its own toString again and recurse without end.
                if (element === collection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        // Reads the error body, picks the exception deserializer for the error code and throws the result.
        suspend fun throwServiceError(context: z3.a_2, call: n3.j): Nothing {
            // The body is read into payload once, and the same bytes feed both the rebuilt call
            // and the error parser.
            val payload = F0_2.G(call.s.c) as ByteArray
            val response = o_2.Y(call.s, payload)
            val wrappedCall = n3.j.a(call, response)
            val errorDetails = try {
                Z2.a_2.a(call.s.b, payload)
            } catch (e: Exception) {
                // A body that cannot be parsed becomes its own exception. It is attached to the
                // rebuilt call's response and thrown.
                val parseError = I_2("Failed to parse response as 'awsJson1_1' error", e)
                q3.G_2.L(parseError, wrappedCall.s, null)
                throw parseError
            }
            // The error code is matched exactly. An unlisted code throws a generic exception built
            // from errorDetails.b, and this function never returns normally.
            val exception = when (errorDetails.a) {
                "NotAuthorizedException" -> S2.U_2(11).a(context, wrappedCall)
                "ForbiddenException" -> M2.b_2(23).a(context, wrappedCall)
                "UserNotFoundException" -> Y0_2(0).a(context, wrappedCall)
                "UserNotConfirmedException" -> S2.U_2(29).a(context, wrappedCall)
                "InternalErrorException" -> S2.U_2(0).a(context, wrappedCall)
                "TooManyRequestsException" -> S2.U_2(21).a(context, wrappedCall)
                "InvalidParameterException" -> S2.U_2(3).a(context, wrappedCall)
                "ResourceNotFoundException" -> S2.U_2(14).a(context, wrappedCall)
                "PasswordResetRequiredException" -> S2.U_2(12).a(context, wrappedCall)
                "InvalidUserPoolConfigurationException" -> S2.U_2(7).a(context, wrappedCall)
                else -> {
                    val unknownError = I_2(errorDetails.b)
                    q3.G_2.L(unknownError, response, errorDetails)
                    throw unknownError
                }
            } as I_2
            // For listed codes, the exception gets the rebuilt response and errorDetails attached
            // through q3.G_2.L before it is thrown.
            q3.G_2.L(exception, response, errorDetails)
            throw exception
        }

        fun mapCollection(collection: Collection<*>, src2Dest: Function1<*, *>, dest2Src: Function1<*, *>): f3.a_2 {
            return f3.a_2(collection, src2Dest, dest2Src)
        }

        fun mapList(list: List<*>, src2Dest: Function1<*, *>, dest2Src: Function1<*, *>): f3.f_2 {
            return f3.f_2(list, src2Dest, dest2Src)
        }

        fun mapEntries(
            source: e3.j,
            firstType: kotlin.jvm.internal.p_2,
            firstMapper: Function1<*, *>,
            secondType: kotlin.jvm.internal.p_2,
            secondMapper: Function1<*, *>,
        ): f3.h_2 {
            return f3.h_2(source, firstType, firstMapper, secondType, secondMapper)
        }

        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    // Only IOException is swallowed; other exceptions from close propagate. A null
                    // argument does nothing.
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        fun combine(first: V7.h_2, second: V7.h_2): V7.h_2 {
            // An empty side is dropped rather than wrapped, so combining with an empty value
            // returns the other value itself. When both are empty, first is returned.
            return if (first.isEmpty()) {
                second
            } else if (!second.isEmpty()) {
                V7.i_2(arrayOf(first, second))
            } else {
                first
            }
        }

        // The result is copyStreamToFile's: true when the copy finishes, false when it hits an
        // IOException.
        fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            var stream: InputStream? = null
            try {
                stream = resources.openRawResource(id)
                return copyStreamToFile(file, stream)
            } finally {
                // The stream is closed even when copying fails. An exception from openRawResource
                // still propagates.
                closeQuietly(stream)
            }
        }

        fun copyStreamToFile(file: File, stream: InputStream): Boolean {
            // The previous thread policy is saved here, disk writes are allowed for the copy, and
            // the policy is restored in finally even when copying fails.
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                // The file is truncated, not appended to. The input stream is not closed here; the
                // caller owns it.
                output = FileOutputStream(file, false)
                // Each read copies at most 1024 bytes. If every read fills the buffer, a 2500-byte
                // stream takes three writes of 1024, 1024 and 452 bytes.
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        // When the projection's variance equals the parameter's i0(), the result wraps either a
        // K8.A_2 built lazily from the projection (when c() is true) or projection.b(). Any other
        // non-invariant case is rebuilt through x8.a_2 with the constructor from x8.c_2.
        fun captureProjection(projection: T_2, parameter: U7.W_2?): T_2 {
            // Invariant projections, and projections without a parameter, are returned unchanged.
            if (parameter != null && projection.a() != h0_2.INVARIANT) {
                if (parameter.i0() == projection.a()) {
                    return if (projection.c()) {
                        val storageManager = J8.m_2.e
                        K8.H_2(K8.A_2(storageManager, v.G_2(14, projection)))
                    } else {
                        K8.H_2(projection.b())
                    }
                }
                val constructor = x8.c_2(projection)
                return K8.H_2(x8.a_2(projection, constructor, false, J.t))
            }
            return projection
        }

        // Returns the first index from start whose character is (or, when inverted, is not) a date delimiter.
        fun indexOfDateToken(start: Int, end: Int, input: String, invert: Boolean): Int {
            for (index in start until end) {
                val c = input[index]
                // True marks a character that can belong to a token: letters, digits, ':', control
                // characters other than tab, and anything from DEL upward. With invert false this
                // finds the next token start; with invert true it finds that token's end. When
                // nothing matches, end is returned.
                val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' || c in '0'..'9' ||
                    c in 'a'..'z' || c in 'A'..'Z' || c == ':'
                if (dateCharacter == !invert) {
                    return index
                }
            }
            return end
        }

        fun resolveClientName(platformEnvironProvider: R3.p_2): String {
            // A null from g3.f_2.a, meaning no configured name, falls through to the time-based
            // name below.
            var name = g3.f_2.a(x2.b_2.m, platformEnvironProvider) as String?
            if (name == null) {
                val now = t6.r_2.e().r
                // The fallback is "aws-sdk-kotlin-" followed by epoch milliseconds. For example,
                // epochSecond 12 and nano 345000000 give "aws-sdk-kotlin-12345".
                name = "aws-sdk-kotlin-" + (now.epochSecond * 1000 + now.nano / 1000000)
            }
            return name
        }

        fun isThree(value: Int): Boolean {
            return 3 == value
        }

        fun sameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        fun joinWith(separator: String, list: List<*>): String {
            val builder = StringBuilder()
            builder.append("")
            var count = 0
            // An empty list gives an empty string. The count starts at 0, so only the first
            // element is written without a separator.
            for (index in 0 until list.size) {
                val element = list[index]
                // The separator goes before every element but the first, so nothing leads or
                // trails. ["a", null, 3] with ", " gives "a, null, 3".
                if (++count > 1) {
                    builder.append(separator)
                }
                if (element == null || element is CharSequence) {
                    builder.append(element as CharSequence?)
                } else if (element is Char) {
                    builder.append(element)
                } else {
                    builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        fun toMemberSignature(signature: android.support.v4.media.session.a_2): m8.s_2 {
            // s8.e_2 concatenates d and e with nothing between them. s8.d_2 joins them through
            // C0.r_2.g with '#'. Any other signature type throws B0.d_2(0).
            return when (signature) {
                is s8.e_2 -> m8.s_2(signature.d + signature.e)
                is s8.d_2 -> m8.s_2(C0.r_2.g('#', signature.d, signature.e))
                else -> throw B0.d_2(0)
            }
        }

        fun createTempFontFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            // The pid and tid in the name keep concurrent processes and threads apart.
            // createNewFile creates atomically, so a name already taken just moves on to the next
            // suffix.
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            // At most 100 names are tried. The result is null when there is no cache dir or every
            // attempt is taken or fails.
            for (attempt in 0 until 100) {
                // With pid 120 and tid 130, the names tried are ".font120-130-0" up to
                // ".font120-130-99". An IOException on one attempt moves on to the next suffix.
                val file = File(cacheDir, prefix + attempt)
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                }
            }
            return null
        }
    }

    /**
     * Subclasses must implement these four members. No code in this class calls them.
     */
    abstract fun release()
    abstract fun clearState()
    abstract fun setPaused(paused: Boolean)
    abstract fun setSyncEnabled(enabled: Boolean)
}
