/*
 * Multi-purpose holder whose kind, set by the chosen constructor, decides what holder, extra and
 * baseIndex mean and which methods apply. Kind 6 is an identity-keyed map over two parallel arrays
 * sorted by identity hash. Other kinds from the Int constructor keep an interval vector whose
 * baseIndex is its total length, and kind 2 maps the keys of intervals in a range to values. Kind
 * 5 wraps a parent t_2 and filters its nodes by depth, kind 7 forwards to a Kodein DirectDI, kind
 * 3 formats an HTTP status line, kind 9 styles an ImageView and kind 10 renders a path. Methods
 * cast holder and extra to their own kind's types, so mismatched kinds fail at those casts.
 */
package app.result

import B.T_2
import B.u_2
import B3.m_2
import B9.H_2
import F.U0_2
import G3.r_2
import R2.Q0_2
import S2.x_2
import W2.t_2
import W9.c2_2
import W9.z2_2
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import n.M_2
import p1.U_2
import q3.G_2
import s.p_2
import s.s_2
import u7.n_2
import x0.K0_2

class NodeHolder private constructor(

    val kind: Int
    , var holder: Any?
    , var extra: Any?
    , var baseIndex: Int

): u_2 , G3.i_2 ,z2_2 {
    /**
     * The flag is ignored: holder and extra start null and baseIndex starts at 0.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null, 0)
    /**
     * Hides nodes above the subtree: with baseIndex 3, a node whose depth a() is 2 yields null.
     */
    override fun E(i: Int): r_2? {
        val n = (holder as t_2).E(i) ?: return null
        return if (n.a()>=baseIndex) n else null
    }
    /**
     * O and X forward to the parent unchanged, and q returns the parent's u node without depth
     * filtering.
     */
    override fun O(h: G3.h_2): G3.i_2 = (holder as t_2).O(h)
    override fun X() { (holder as t_2).X() }
    /**
     * For kind 2, i is shifted by baseIndex, the first key of the range, so with baseIndex 3 an i
     * of 5 reads extra[2]; an index outside the checked range gives null.
     */
    override fun a(i: Int): Any? {
        val c = i - baseIndex
        if (c !in 0..n_2.p0(extra as Array<*>)) return null
        return (extra as Array<*>)[c]
    }
    /**
     * Finds s's slot in the p_2 map built by the range constructor and returns the int stored
     * there, or -1 when s is absent.
     */
    override fun b(s: Any?): Int= (holder as p_2).c(s).let { if (it>=0) (holder as p_2).c[it] else -1 }
    override fun c(): Q0_2 = (holder as z2_2).c()
    /**
     * For kind 7, holder is the DirectDI that c, g and i delegate to, extra is the key and
     * baseIndex is the int argument.
     */
    constructor(directDI: z2_2, key: c2_2, i:Int) : this(7, directDI, key, i)
    override fun g(b: org.kodein.type.b_2, s: String?): Any? = (holder as z2_2).g(b, s)
    override fun i(): z2_2 = (holder as z2_2).i()
    override fun q(): r_2? = (holder as t_2).u as r_2?
    override fun y(): r_2? {
        val t0 = holder as t_2
        var n = t0.E(1) ?: return null
        val depth = extra as G3.h_2
        val i = baseIndex
        if (depth == G3.h_2.CHILD && n.a() < i) {
            n = t0.E(2) ?: return null
            if (n.a() >= i) t0.y()
        }
        return if (n.a() >= i) t0.y() else null
    }
    /**
     * For kind 3, the status code is stored in baseIndex and the message in extra, and toString
     * reads both.
     */
    constructor(protocol: H_2, code: Int, message: String?) : this(3, protocol, message, code)
    constructor(x: K0_2) : this(4, x, null, 0)
    constructor(i: ImageView) : this(9, i, null, 0)

    /**
     * For kind 5, baseIndex becomes the subtree's starting depth: one below the parent's current
     * node for CHILD, equal to it for CURRENT. A current node at depth 2 gives 3 or 2; any other
     * depth value throws.
     */
    constructor(parent: t_2, subtreeStartDepth: G3.h_2) : this(
        5, parent, subtreeStartDepth, 0) {
        val d = when (subtreeStartDepth) {
            G3.h_2.CHILD -> (parent.u as r_2?)?.let { it.a() + 1 }
            G3.h_2.CURRENT -> (parent.u as r_2?)?.a()
            else -> throw B0.d_2(0)
        }
        if(d!=null)baseIndex= d
        else {
            val x = (parent.s as k4.e_2).s_3 as U0_2
            val offset = x.s
            val start  = (offset - 3).coerceAtLeast(0)
            val end = (offset + 3).coerceAtMost(x.r - 1)

            val text = (x.t as String).substring(start, end + 1)
            val shown = H3.f_2.a.c(text, "\u00b7")
            val pointer = W8.p_2.f0(offset - start, " ") + "^"
            throw D3.a_2(C0.r_2.D("Unable to determine depth of last node\n",
                "At offset ${x.s} (showing range ${start}-${end}):\n$shown\n$pointer"))
        }
    }
    /**
     * For kind 3, (HTTP_1_1, 404, "Not Found") gives "HTTP/1.1 404 Not Found"; any protocol other
     * than HTTP_1_0 prints HTTP/1.1, and a null message prints null. Kinds other than 3 and 10 use
     * the default Any.toString.
     */
    override fun toString(): String =when(kind){
        10 -> getPath()
        3 -> StringBuilder().apply { if (holder== H_2.HTTP_1_0) append("HTTP/1.0") else append("HTTP/1.1") }.append(' ').append(
            baseIndex
        ).append(' ').append(extra as String?).toString()

        else -> super.toString()
    }

    /**
     * Kind 6 gets two parallel 16-slot arrays, with baseIndex as the entry count; any other kind
     * gets an R.g_2 vector built over a 16-slot array, with a total length of 0.
     */
    constructor(kind: Int) : this(kind, null, null, 0) {
        when (kind) {
            6 -> {
                holder = arrayOfNulls<Any>(16)
                extra = arrayOfNulls<Any>(16)
            }
            else -> holder = R.g_2(arrayOfNulls<B.f_2>(16))
        }
    }

    /**
     * For kind 0, both factory functions in config are invoked here to fill holder and extra, and
     * baseIndex copies config.b.
     */
    constructor(config: A3.f_2) : this(0, null, null, 0) {
        holder = (config.a.h as Function0<*>).invoke() as B3.c_2
        baseIndex = config.b
        extra = (config.c.h as Function0<*>).invoke() as m_2
    }

    // Maps the keys of the intervals inside the nearest range to their indices.
    constructor(nearestRange: K7.g_2, content: A.i_2) : this(2, null, null, 0) {
        // content.a is an interval-vector NodeHolder, so its baseIndex is the total length.
        val intervals = content.a
        val first = nearestRange.r
        if (first < 0) {
            throw IllegalStateException("negative nearestRange.first")
        }
        // Clamps the range to the vector's last index: range 3..10 over length 8 gives last 7,
        // size 5 and baseIndex 3.
        val last = Math.min(nearestRange.s, intervals.baseIndex - 1)
        // An empty or out-of-range window leaves an empty map and a zero-length array.
        if (last < first) {
            holder = s_2.a
            extra = arrayOfNulls<Any>(0)
            baseIndex = 0
        } else {
            val size = last - first + 1
            extra = arrayOfNulls<Any>(size)
            baseIndex = first
            val map = p_2(size)
            val action = T_2(first, last, map, this)
            intervals.checkIndexBounds(first)
            intervals.checkIndexBounds(last)
            if (last < first) {
                throw IllegalArgumentException("toIndex ($last) should be not smaller than fromIndex ($first)")
            }
            val vector = intervals.holder as R.g_2
            // Starts at the interval that x_2.b picks for first and hands each interval to the T_2
            // action until the running start passes last.
            var index = x_2.b(first, vector)
            var start = (vector.r[index] as B.f_2).a
            while (start <= last) {
                val interval = vector.r[index] as B.f_2
                action.invoke(interval)
                start += interval.b
                index++
            }
            holder = map
        }
    }

    /**
     * Appends an interval starting at the current total length, so sizes 3 then 4 give intervals
     * starting at 0 and 3 and a total of 7; size 0 adds nothing and a negative size throws.
     */
    fun addInterval(size: Int, value: A.e_2) {
        if (size < 0) {
            throw IllegalArgumentException(b2.g_2.i(size, "size should be >=0, but was "))
        }
        if (size == 0) {
            return
        }
        val interval = B.f_2(baseIndex, size, value)
        baseIndex += size
        (holder as R.g_2).b(interval)
    }

    /**
     * For kind 9, the drawable is passed to M_2.a, and when extra holds a B9.k_2 tint it is
     * applied with the view's current drawable state.
     */
    fun applyImageTint() {
        val view = holder as ImageView
        val drawable = view.drawable
        if (drawable != null) {
            M_2.a(drawable)
        }
        if (drawable != null) {
            val tint = extra as B9.k_2?
            if (tint != null) {
                n.p_2.c(drawable, tint, view.drawableState)
            }
        }
    }

    /**
     * Valid indices run from 0 to the total length minus one.
     */
    fun checkIndexBounds(index: Int) {
        if (index < 0 || index >= baseIndex) {
            throw IndexOutOfBoundsException(b2.g_2.n("Index ", index, ", size ").append(baseIndex).toString())
        }
    }

    // Binary search by identity hash; returns -(insertion point + 1) when the key is absent.
    fun indexOf(key: Any?): Int {
        // Precondition: slots 0 until baseIndex are ordered by identity hash, and set keeps that
        // order by inserting at the point returned here.
        val hash = System.identityHashCode(key)
        var high = baseIndex - 1
        val keys = holder as Array<*>
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midKey = keys[mid]
            val midHash = System.identityHashCode(midKey)
            if (midHash < hash) {
                low = mid + 1
                continue
            }
            if (midHash > hash) {
                high = mid - 1
                continue
            }
            if (key === midKey) {
                return mid
            }
            // Equal identity hashes: scan the neighbours for the exact key.
            for (index in mid - 1 downTo 0) {
                val other = keys[index]
                if (other === key) {
                    return index
                }
                if (System.identityHashCode(other) != hash) {
                    break
                }
            }
            val size = baseIndex
            for (index in mid + 1 until size) {
                val other = keys[index]
                if (other === key) {
                    return index
                }
                if (System.identityHashCode(other) != hash) {
                    // The key is not in the run of equal hashes, so the insertion point is just
                    // after the run; a miss at index 4 returns -5.
                    return -(index + 1)
                }
            }
            return -(size + 1)
        }
        // With no equal hash, a key that sorts before all three keys of a 3-key array gives -1,
        // and one that sorts after them gives -4.
        return -(low + 1)
    }

    /**
     * Caches the last interval found in extra, so repeated lookups within the same interval skip
     * the x_2.b lookup.
     */
    fun getInterval(index: Int): B.f_2 {
        checkIndexBounds(index)
        val cached = extra as B.f_2?
        if (cached != null) {
            val size = cached.b
            val start = cached.a
            if (index < size + start && start <= index) {
                return cached
            }
        }
        val vector = holder as R.g_2
        val found = vector.r[x_2.b(index, vector)] as B.f_2
        extra = found
        return found
    }

    /**
     * Returns null when the key is absent, so a stored null and a missing key look the same.
     */
    fun get(key: Any?): Any? {
        val index = indexOf(key)
        return if (index >= 0) (extra as Array<*>)[index] else null
    }

    /**
     * holder and extra are parallel, and the loop includes slot baseIndex, so here baseIndex is
     * the last segment's index rather than a count. A list segment holding 2 followed by a named
     * segment holding 0 gives "$[2]." plus element.e(0). A list index of -1 or a negative name
     * index is skipped, and w9.m_2.a entries add nothing.
     */
    fun getPath(): String {
        val builder = StringBuilder("\$")
        for (index in 0 until baseIndex + 1) {
            val element = (holder as Array<*>)[index]
            if (element is s9.e_2) {
                if (element.d() == s9.k_2.g) {
                    if ((extra as IntArray)[index] != -1) {
                        builder.append("[")
                        builder.append((extra as IntArray)[index])
                        builder.append("]")
                    }
                } else {
                    val elementIndex = (extra as IntArray)[index]
                    if (elementIndex >= 0) {
                        builder.append(".")
                        builder.append(element.e(elementIndex))
                    }
                }
            } else if (element !== w9.m_2.a) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    /**
     * For kind 9, this reads styled attributes for the view and loads a drawable from attribute 1
     * only if the view has none. It then applies attributes 2 and 3 when present, and the finally
     * block calls i0 on the wrapper even if a step throws.
     */
    fun loadFromAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val view = holder as ImageView
        val context = view.context
        val attrs = i.a_2.e
        val array = t_2.g0(context, set, attrs, defStyleAttr, 0)
        U_2.h(view, view.context, attrs, set, array.t as TypedArray, defStyleAttr)
        try {
            var drawable: Drawable? = view.drawable
            val typed = array.t as TypedArray
            if (drawable == null) {
                val resourceId = typed.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = G_2.B(view.context, resourceId)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                M_2.a(drawable)
            }
            if (typed.hasValue(2)) {
                v1.f_2.c(view, array.Q(2))
            }
            if (typed.hasValue(3)) {
                v1.f_2.d(view, M_2.b(typed.getInt(3, -1), null))
            }
        } finally {
            array.i0()
        }
    }

    /**
     * Overwrites the value for an existing key; otherwise it inserts the key and value at the
     * insertion point so the hash order holds. When both arrays are full they are first replaced
     * with arrays of double size, so the 17th key moves the map from 16 to 32 slots.
     */
    fun set(key: Any?, value: R.c_2?) {
        val keys = holder as Array<Any?>
        val values = extra as Array<Any?>
        val size = baseIndex
        val index = indexOf(key)
        if (index >= 0) {
            values[index] = value
        } else {
            val insertIndex = -(index + 1)
            val resize = size == keys.size
            val newKeys = if (resize) arrayOfNulls<Any>(size * 2) else keys
            n_2.d0(keys, newKeys, insertIndex + 1, insertIndex, size)
            if (resize) {
                n_2.g0(keys, newKeys, 0, insertIndex, 6)
            }
            newKeys[insertIndex] = key
            holder = newKeys
            val newValues = if (resize) arrayOfNulls<Any>(size * 2) else values
            n_2.d0(values, newValues, insertIndex + 1, insertIndex, size)
            if (resize) {
                n_2.g0(values, newValues, 0, insertIndex, 6)
            }
            newValues[insertIndex] = value
            extra = newValues
            baseIndex++
        }
    }
}
