/*
 * Bundles many unrelated adapter roles behind one object whose `kind` and `value` decide which
 * methods are valid. The realm helpers build native `realm_value_t` records from nullable Kotlin
 * values, and `toRealmString` and `toRealmBinary` also add them to the list in `value` so that
 * `releaseNativeValues` can free them. `enhanceSignatures` drives `enhancePart`, which drives
 * `enhanceType` to turn annotation and override information into per-part nullability and
 * mutability qualifiers. Other methods handle content-info wrapping, menu callbacks, soft-input
 * toggling, thread-local context maps, request signing with chunked bodies, proxy authentication
 * and JSON conversion. Each of these casts `value` to its own type, so calling a method on an
 * instance built for a different `kind` fails with `ClassCastException`.
 */
package app.adapter

import android.content.ClipData
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ActionMenuView
import com.google.android.gms.location.LocationResult
import io.realm.kotlin.dynamic.DynamicMutableRealmObject
import io.realm.kotlin.internal.interop.A_2
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.realm_binary_t
import io.realm.kotlin.internal.interop.realm_decimal128_t
import io.realm.kotlin.internal.interop.realm_link_t
import io.realm.kotlin.internal.interop.realm_timestamp_t
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.z_2
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import java.util.EnumSet
import java.util.concurrent.ExecutorService

// Multi-purpose adapter: [kind] selects which of the implemented roles an instance plays and what [value] holds.
class RealmValueConverter : fa.c_2, f5.m_2, d5.w_2, d5.o_2, j3.h_2, n.g0_2, m7.a_2, o9.a_2, m.p_2, m.h_2,
    B9.p_2, B9.b_2, p1.c_2, p1.e_2 {
    /**
     * Fixed at construction. `B`, `notifyTarget` and `toString` branch on it, and the typed
     * constructors set it to 22, 23, 27 or 28.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object this instance adapts. Its runtime type must match what the called method
     * casts it to; for example, the string and binary converters expect an `F9.v_2`.
     */
    @JvmField
    var value: Any? = null

    /**
     * Generic constructor: the caller supplies both the role number and its backing object, and no
     * check ties the two together.
     */
    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    /**
     * The flag is ignored and `value` stays null, so only methods that never read `value` are
     * usable on such an instance.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Creates the backing object from `kind`: 7 gives an `h0.c_2`, 10 gives the `F9.v_2` list that
     * the realm converters fill, and any other number gives the `ea.a_2` that `c`, `n` and `put`
     * treat as a `ThreadLocal`.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> value = h0.c_2()
            10 -> value = F9.v_2(1)
            else -> {
                ThreadLocal<Any?>()
                value = ea.a_2()
            }
        }
    }

    constructor(selector: W2.t_2) {
        kind = 23
        value = selector
    }

    constructor(hr: x3.g_2) {
        kind = 22
        value = hr
    }

    constructor(info: ContentInfo) {
        kind = 28
        value = info
    }

    /**
     * Wraps the clip data and source through `F0.t_2.f`. The result is a builder that `g`, `p`,
     * `s` and `build` mutate and finish.
     */
    constructor(data: ClipData, source: Int) {
        kind = 27
        value = F0.t_2.f(data, source)
    }

    /**
     * Allocates a native array of `size` value slots through JNI. A zero native address leaves
     * `values` null, and the `!!` then throws `NullPointerException` instead of returning an array
     * without backing memory.
     */
    fun newValueArray(size: Int): F9.y_2 {
        var values: realm_value_t? = null
        io.realm.kotlin.internal.interop.O_2.a
        val new_valueArray = realmcJNI.new_valueArray(size)
        if (new_valueArray != 0L) {
            values = realm_value_t(new_valueArray, false)
        }
        return F9.y_2(size, values!!, 4)
    }

    /**
     * Passes 0 to `g`, the same number every converter below uses for a null input. No payload is
     * written.
     */
    fun toRealmNull(): realm_value_t {
        val realmValue = realm_value_t()
        realmValue.g(0)
        return realmValue
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun toRealmLink(reference: R2.z0_2?): realm_value_t {
        val realmValue = realm_value_t()
        realmValue.g(if (reference == null) 0 else 10)
        if (reference != null) {
            // Both casts assume the reference's `v` holds a `LongPointerWrapper`; any other
            // pointer implementation throws `ClassCastException` here.
            val pointer = reference.v as NativePointer
            val address = (pointer as LongPointerWrapper).ptr
            io.realm.kotlin.internal.interop.O_2.a
            realmValue.f(realm_link_t(realmcJNI.realm_object_as_link(address), true))
        }
        return realmValue
    }

    /**
     * Uses 2 for a non-null boolean. The payload is set only in that case, so a null input
     * produces a record with no boolean written.
     */
    fun toRealmBoolean(bool: Boolean?): realm_value_t {
        val realmValue = realm_value_t()
        realmValue.g(if (bool == null) 0 else 2)
        if (bool != null) {
            realmcJNI.realm_value_t__boolean_set(realmValue.a, realmValue, bool)
        }
        return realmValue
    }

    /**
     * Uses 3 for a non-null string. Unlike most sibling converters, it also adds the record to the
     * list in `value`, so the instance must have been built with kind 10 or another `F9.v_2`, and
     * `releaseNativeValues` will later clean it up.
     */
    fun toRealmString(str: String?): realm_value_t {
        val realmValue = realm_value_t()
        realmValue.g(if (str == null) 0 else 3)
        if (str != null) {
            realmcJNI.realm_value_t_string_set(realmValue.a, realmValue, str)
        }
        (value as F9.v_2).a.add(realmValue)
        return realmValue
    }

    /**
     * Uses 1 for a non-null long and writes the integer payload only when the input is non-null.
     */
    fun toRealmLong(number: Long?): realm_value_t {
        val realmValue = realm_value_t()
        realmValue.g(if (number == null) 0 else 1)
        if (number != null) {
            realmcJNI.realm_value_t_integer_set(realmValue.a, realmValue, number)
        }
        return realmValue
    }

    /**
     * Uses 6 for a non-null float; the float payload is written only when the input is non-null.
     */
    fun toRealmFloat(number: Float?): realm_value_t {
        val realmValue = realm_value_t()
        realmValue.g(if (number == null) 0 else 6)
        if (number != null) {
            realmcJNI.realm_value_t_fnum_set(realmValue.a, realmValue, number)
        }
        return realmValue
    }

    /**
     * Uses 7 for a non-null double; the double payload is written only when the input is non-null.
     */
    fun toRealmDouble(number: Double?): realm_value_t {
        val realmValue = realm_value_t()
        realmValue.g(if (number == null) 0 else 7)
        if (number != null) {
            realmcJNI.realm_value_t_dnum_set(realmValue.a, realmValue, number)
        }
        return realmValue
    }

    /**
     * Uses 5 for a non-null timestamp. The seconds from `timestamp.a()` and the nanoseconds from
     * `timestamp.b()` are copied into a freshly allocated native timestamp, which is then stored
     * into the value record.
     */
    fun toRealmTimestamp(timestamp: io.realm.kotlin.internal.interop.J?): realm_value_t {
        val realmValue = realm_value_t()
        realmValue.g(if (timestamp == null) 0 else 5)
        if (timestamp != null) {
            val timestampValue = realm_timestamp_t(realmcJNI.new_realm_timestamp_t(), true)
            realmcJNI.realm_timestamp_t_seconds_set(timestampValue.a, timestampValue, timestamp.a())
            realmcJNI.realm_timestamp_t_nanoseconds_set(
                timestampValue.a,
                timestampValue,
                timestamp.b())
            realmcJNI.realm_value_t_timestamp_set(realmValue.a, realmValue, timestampValue.a, timestampValue)
        }
        return realmValue
    }

    /**
     * Uses 4 for non-null bytes. The native binary gets both the data and `bytes.size` as its
     * length, so an empty array stores length 0. The record is also registered in `value`'s list
     * for later release.
     */
    fun toRealmBinary(bytes: ByteArray?): realm_value_t {
        val realmValue = realm_value_t()
        realmValue.g(if (bytes == null) 0 else 4)
        if (bytes != null) {
            val binaryValue = realm_binary_t(realmcJNI.new_realm_binary_t(), true)
            realmcJNI.realm_binary_t_data_set(binaryValue.a, binaryValue, bytes)
            realmcJNI.realm_binary_t_size_set(binaryValue.a, binaryValue, bytes.size.toLong())
            realmcJNI.realm_value_t_binary_set(realmValue.a, realmValue, binaryValue.a, binaryValue)
        }
        (value as F9.v_2).a.add(realmValue)
        return realmValue
    }

    /**
     * Uses 8 for a non-null decimal. The two 64-bit words are written in the order `r.b` then
     * `r.a`, and `Arrays.copyOf` passes the JNI setter a fresh array of the same two elements.
     */
    fun toRealmDecimal128(decimal: Z9.l_2?): realm_value_t {
        val realmValue = realm_value_t()
        realmValue.g(if (decimal == null) 0 else 8)
        if (decimal != null) {
            val decimalValue = realm_decimal128_t(realmcJNI.new_realm_decimal128_t(), true)
            val longArray = longArrayOf(decimal.r.b, decimal.r.a)
            realmcJNI.realm_decimal128_t_w_set(decimalValue.a, decimalValue, Arrays.copyOf(longArray, longArray.size))
            realmcJNI.realm_value_t_decimal128_set(realmValue.a, realmValue, decimalValue.a, decimalValue)
        }
        return realmValue
    }

    /**
     * Looks the class up in the map held by the `f7.K` in `value`. A class missing from that map
     * is reported as an `IllegalStateException` rather than returned as null.
     */
    fun getClassInfo(clazz: L7.d_2): f7.W_2 {
        val schema = value as f7.K
        val classInfo: f7.W_2? = schema.f[clazz] as f7.W_2?

        return classInfo
            ?: throw IllegalStateException("$clazz not part of this configuration schema")
    }

    /**
     * Three fixed classes get directly constructed accessors, with both the dynamic mutable class
     * and `g7.d_2` mapping to `g7.b_2`. Every other class goes through `getClassInfo`, so unknown
     * classes throw.
     */
    fun createAccessor(clazz: L7.d_2): f7.a0_2 {
        return if (clazz == d7.a_2::class) g7.c_2()
        else if (clazz == DynamicMutableRealmObject::class) g7.b_2()
        else if (clazz == g7.d_2::class) g7.b_2()
        else getClassInfo(clazz).b() as f7.a0_2
    }

    /**
     * Kind 1 treats `value` as a no-argument constructor and invokes it. Every other kind treats
     * `value` as a generic `Type` and returns an empty `EnumSet` of its first type argument.
     */
    override fun B(): Any {
        return when (kind) {
            1 -> {
                val constructor = value as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to invoke $constructor with no args", e)
                } catch (e: InvocationTargetException) {
                    // Rethrows with the constructor's own thrown exception as the cause, not the
                    // reflective wrapper, so the real failure appears in the trace.
                    throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
                } catch (e: IllegalAccessException) {
                    throw AssertionError(e)
                }
            }
            else -> {
                val type = value as Type
                // A raw `EnumSet` without type arguments cannot tell which enum to use, so it is
                // rejected with the same error as a non-class argument.
                if (type !is ParameterizedType) {
                    throw d5.r_2("Invalid EnumSet type: $type")
                }
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw d5.r_2("Invalid EnumSet type: $type")
                }
                // The element type is only known at runtime; the generic cast is unchecked and erased.
                @Suppress("UNCHECKED_CAST")
                EnumSet.noneOf(elementType as Class<java.util.concurrent.TimeUnit>)
            }
        }
    }

    /**
     * Computes qualifiers for the annotated element, then uses `typeSelector` to pull the matching
     * type out of the callable and out of each callable returned by `callable.s()`. All of these
     * go to `enhanceType`. `false` is passed as the fifth qualifier argument regardless of caller.
     */
    fun enhancePart(
        callable: f8.a_2,
        annotated: V7.a_2?,
        isCovariant: Boolean,
        context: E0.m_2,
        applicability: d8.a_2,
        typeInfo: l8.s_2?,
        skipNullability: Boolean,
        typeSelector: Function1<*, *>
    ): K8.y_2? {
        val qualifiers = l8.q(annotated, isCovariant, context, applicability, false)
        @Suppress("UNCHECKED_CAST")
        val select = typeSelector as Function1<Any?, Any?>
        val type = select.invoke(callable) as K8.y_2
        // Each result of `callable.s()` contributes one overridden type, in order. A selector
        // returning null for one of them puts a null into the list, and `enhanceType` casts it to
        // `N8.d_2`.
        val overriddenTypes = callable.s().map { select.invoke(it) as K8.y_2? }
        return enhanceType(qualifiers, type, overriddenTypes, typeInfo, skipNullability)
    }

    /**
     * Splits the type and every overridden type into parts using `qualifiers.e`. For each part it
     * derives own qualifiers from annotations, defaults and bounds, collects the matching
     * overridden qualifiers, combines them, and returns the type rebuilt with the per-part
     * results, or whatever `l8.d_2.b(...).t` yields.
     */
    fun enhanceType(
        qualifiers: l8.q,
        type: K8.y_2,
        overriddenTypes: List<*>,
        typeInfo: l8.s_2?,
        skipNullability: Boolean
    ): K8.y_2? {
        val typeParts = qualifiers.e(type)
        val overriddenParts = ArrayList<List<*>>(overriddenTypes.size)
        // Each overridden type is split the same way, so index `i` in every list refers to the
        // same position in the type tree.
        for (overridden in overriddenTypes) {
            overriddenParts.add(qualifiers.e(overridden as N8.d_2))
        }
        val context = qualifiers.c
        val isCovariant = qualifiers.b
        // When an overridden type differs, only the outermost part is enhanced.
        val partCount =
            if (isCovariant && overriddenTypes.any { other ->
                    !((context.s as g8.a_2).u as L8.l_2).a(type, other as K8.y_2)
                }) 1
            else typeParts.size
        // Slots beyond `partCount` are never filled. When only the head is enhanced, the lookup
        // built from this array has a single entry.
        val enhanced = arrayOfNulls<l8.e_2>(partCount)
        for (index in 0 until partCount) {
            val part = typeParts[index] as l8.a_2
            val partType = part.a
            val typeChecker = L8.m_2.r
            val annotatedOwner = qualifiers.a
            val typeParameter = part.c
            val ownQualifiers: l8.e_2 =
                if (partType == null && typeParameter != null && f6.h_2.k(typeParameter.i0()) == N8.i_2.IN) {
                    l8.e_2.e
                } else {
                    val isHeadTypeConstructor = typeParameter == null
                    var ownerAnnotations: Iterable<Any?> = emptyList()
                    var annotations: Iterable<Any?> =
                        if (partType != null) (partType as K8.y_2).annotations else ownerAnnotations
                    var upperBoundParameter: U7.W_2? = null
                    if (partType != null) {
                        val bound = typeChecker.Y(partType)
                        if (bound != null) {
                            upperBoundParameter = Q4.b_2.Y(bound)
                        }
                    }
                    val containerApplicability = qualifiers.d
                    val isTypeParameterBound = containerApplicability == d8.a_2.TYPE_PARAMETER_BOUNDS
                    // Only the head part, which has no type parameter, also sees the owner's
                    // annotations. They are placed before the part's own annotations, so they are
                    // visited first in both loops below.
                    if (isHeadTypeConstructor) {
                        val annotationsOfOwner = annotatedOwner?.annotations
                        if (annotationsOfOwner != null) {
                            ownerAnnotations = annotationsOfOwner
                        }
                        annotations = ownerAnnotations + annotations
                    }
                    var mutability: l8.f_2? = null
                    // Agreeing mutability annotations keep their value. A conflict, such as one
                    // read-only and one mutable annotation, resets the result to null and stops,
                    // so conflicting annotations give no mutability at all.
                    for (annotation in annotations) {
                        val fqName = d8.c_2.d(annotation)
                        val found = when {
                            d8.y_2.o.contains(fqName) -> l8.f_2.READ_ONLY
                            d8.y_2.p.contains(fqName) -> l8.f_2.MUTABLE
                            else -> continue
                        }
                        if (mutability == null || mutability == found) {
                            mutability = found
                        } else {
                            mutability = null
                            break
                        }
                    }
                    val annotationQualifiers = (context.s as g8.a_2).q
                    val isTypeUse = V5.K(qualifiers, 11, part)
                    var nullability: l8.i_2? = null
                    // Each annotation is resolved directly; failing that, it is resolved through
                    // its qualifier annotation, but only when that one's report level is not
                    // ignored. Results from that indirect path carry the warning flag when the
                    // level is a warning level.
                    for (annotation in annotations) {
                        var found: l8.i_2? =
                            annotationQualifiers.g(annotation, isTypeUse.invoke(annotation) as Boolean)
                        if (found == null) {
                            val qualifierAnnotation = annotationQualifiers.i(annotation)
                            found = if (qualifierAnnotation != null) {
                                val reportLevel =
                                    annotationQualifiers.h(annotation) ?: annotationQualifiers.a.a.a
                                if (!reportLevel.isIgnore) {
                                    val resolved = annotationQualifiers.g(
                                        qualifierAnnotation,
                                        isTypeUse.invoke(qualifierAnnotation) as Boolean
                                    )
                                    if (resolved != null) l8.i_2.a(resolved, null, reportLevel.isWarning, 1) else null
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                        // Merge rules for a differing annotation: a warning result never displaces
                        // a non-warning one; a non-warning result replaces a warning one. Two
                        // results with the same warning flag that disagree clear the nullability
                        // and end the loop. For example, NOT_NULL followed by NULLABLE, both
                        // non-warning, yields null.
                        if (nullability != null) {
                            if (found == null || found == nullability) {
                                continue
                            }
                            val currentIsWarning = nullability.b
                            val foundIsWarning = found.b
                            if (foundIsWarning && !currentIsWarning) {
                                continue
                            }
                            if (foundIsWarning || !currentIsWarning) {
                                nullability = null
                                break
                            }
                        }
                        nullability = found
                    }
                    if (nullability != null) {
                        val annotatedNullability = nullability.a
                        // Annotated NOT_NULL counts as definitely-not-null only when the part's
                        // type has an upper-bound type parameter from `typeChecker.Y`.
                        val isDefinitelyNotNull = annotatedNullability == l8.h_2.NOT_NULL && upperBoundParameter != null
                        l8.e_2(annotatedNullability, mutability, isDefinitelyNotNull, nullability.b)
                    } else {
                        // Non-head parts outside type-parameter bounds look defaults up under
                        // `TYPE_USE`. The head part, or any part inside bounds, uses the
                        // container's applicability.
                        val applicability =
                            if (!isHeadTypeConstructor && !isTypeParameterBound) d8.a_2.TYPE_USE else containerApplicability
                        val defaults = part.b
                        val defaultQualifiers = if (defaults != null) defaults.a[applicability] as d8.n_2? else null
                        val boundQualifiers = if (upperBoundParameter != null) l8.q.b(upperBoundParameter) else null
                        // A bound-derived qualifier takes precedence over a default qualifier and
                        // is built with NOT_NULL and the warning flag off as arguments.
                        var result: l8.i_2? = if (boundQualifiers != null) {
                            l8.i_2.a(boundQualifiers, l8.h_2.NOT_NULL, false, 2)
                        } else if (defaultQualifiers != null) {
                            defaultQualifiers.a
                        } else {
                            null
                        }
                        val isDefinitelyNotNull = boundQualifiers?.a == l8.h_2.NOT_NULL ||
                            upperBoundParameter != null && defaultQualifiers != null && defaultQualifiers.c
                        var parameterQualifiers: l8.i_2? = if (typeParameter != null) l8.q.b(typeParameter) else null
                        // A NULLABLE type-parameter qualifier becomes FORCE_FLEXIBILITY before it
                        // is merged, so it cannot make the part strictly nullable.
                        if (parameterQualifiers != null && parameterQualifiers.a == l8.h_2.NULLABLE) {
                            parameterQualifiers = l8.i_2.a(parameterQualifiers, l8.h_2.FORCE_FLEXIBILITY, false, 2)
                        }
                        if (parameterQualifiers != null) {
                            // The warning flags decide first. A warning parameter never overrides
                            // a non-warning result. A non-warning parameter replaces a warning
                            // result outright. When both flags match, the parameter wins only when
                            // its nullability comes later in the enum's declaration order than the
                            // result's.
                            if (result != null) {
                                val resultIsWarning = result.b
                                val parameterIsWarning = parameterQualifiers.b
                                if (!parameterIsWarning || resultIsWarning) {
                                    if (parameterIsWarning || !resultIsWarning) {
                                        val parameterNullability = parameterQualifiers.a
                                        val resultNullability = result.a
                                        if (parameterNullability.compareTo(resultNullability) >= 0 &&
                                            parameterNullability.compareTo(resultNullability) > 0
                                        ) {
                                            result = parameterQualifiers
                                        }
                                    } else {
                                        result = parameterQualifiers
                                    }
                                }
                            } else {
                                result = parameterQualifiers
                            }
                        }
                        l8.e_2(result?.a, mutability, isDefinitelyNotNull, result != null && result.b)
                    }
                }
            // Collects, for this same index, one qualifier per overridden signature. Signatures
            // with fewer parts, or parts without a type, contribute nothing.
            val overriddenQualifiers = ArrayList<l8.e_2>()
            for (parts in overriddenParts) {
                val overriddenPart = parts.getOrNull(index) as l8.a_2?
                val overriddenType = overriddenPart?.a
                val qualifier: l8.e_2? = if (overriddenType != null) {
                    // Uses the declared nullability, or else that of the type from `K8.c_2.e`. The
                    // fourth argument at 435 marks qualifiers that came from that fallback.
                    val declared = l8.q.d(overriddenType)
                    val nullability = if (declared == null) {
                        val enhancedType = K8.c_2.e(overriddenType as K8.y_2)
                        if (enhancedType != null) l8.q.d(enhancedType) else null
                    } else {
                        declared
                    }
                    // Mutability comes from checking the type's class name against the two maps in
                    // `T7.d_2`. Membership in `k` wins over `j_2`, and a type in neither gets
                    // none.
                    val mutability = if (T7.d_2.k.containsKey(l8.q.c(typeChecker.T(overriddenType)))) {
                        l8.f_2.READ_ONLY
                    } else if (T7.d_2.j_2.containsKey(l8.q.c(typeChecker.b(overriddenType)))) {
                        l8.f_2.MUTABLE
                    } else {
                        null
                    }
                    val isNotNullType = typeChecker.W(overriddenType) || (overriddenType as K8.y_2).x() is l8.g_2
                    l8.e_2(nullability, mutability, isNotNullType, nullability != declared)
                } else {
                    null
                }
                if (qualifier != null) {
                    overriddenQualifiers.add(qualifier)
                }
            }
            val isCovariantHead = index == 0 && isCovariant
            val isVarargHead = index == 0 && annotatedOwner is X7.T_2 && annotatedOwner.A != null
            // The first pass ignores own and overridden qualifiers whose `d` flag is set. If it
            // yields null, the block below retries with every overridden nullability and the
            // declared own nullability.
            val overriddenNullabilities = overriddenQualifiers.mapNotNull { if (it.d) null else it.a }.toSet()
            val declaredNullability = ownQualifiers.a
            val ownNullability = if (ownQualifiers.d) null else declaredNullability
            // FORCE_FLEXIBILITY on the part itself skips the combination and is kept as is.
            var nullability: l8.h_2? = l8.h_2.FORCE_FLEXIBILITY
            if (ownNullability != l8.h_2.FORCE_FLEXIBILITY) {
                nullability = p0.c_2.F(
                    overriddenNullabilities, l8.h_2.NOT_NULL, l8.h_2.NULLABLE, ownNullability, isCovariantHead
                ) as l8.h_2?
            }
            val nullabilityOrDeclared: l8.h_2? = if (nullability == null) {
                val allNullabilities = overriddenQualifiers.mapNotNull { it.a }.toSet()
                if (declaredNullability != l8.h_2.FORCE_FLEXIBILITY) {
                    p0.c_2.F(
                        allNullabilities, l8.h_2.NOT_NULL, l8.h_2.NULLABLE, declaredNullability, isCovariantHead
                    ) as l8.h_2?
                } else {
                    l8.h_2.FORCE_FLEXIBILITY
                }
            } else {
                nullability
            }
            val mutability = p0.c_2.F(
                overriddenQualifiers.mapNotNull { it.b }.toSet(),
                l8.f_2.MUTABLE,
                l8.f_2.READ_ONLY,
                ownQualifiers.b,
                isCovariantHead
            ) as l8.f_2?
            val finalNullability =
                if (nullabilityOrDeclared != null && !skipNullability &&
                    (!isVarargHead || nullabilityOrDeclared != l8.h_2.NULLABLE)
                ) nullabilityOrDeclared else null
            // Requires the final value to be NOT_NULL and at least one own or overridden qualifier
            // marked definitely-not-null. NOT_NULL alone is not enough.
            val isDefinitelyNotNull = finalNullability == l8.h_2.NOT_NULL &&
                (ownQualifiers.c || overriddenQualifiers.any { it.c })
            // Set when the nullability came from the second, all-inclusive pass instead of the
            // first.
            val isNullabilityMismatch = finalNullability != null && nullability != nullabilityOrDeclared
            enhanced[index] = l8.e_2(finalNullability, mutability, isDefinitelyNotNull, isNullabilityMismatch)
        }
        val qualifierLookup = V5.K(typeInfo, 10, enhanced)
        return l8.d_2.b(type.x(), qualifierLookup, 0, qualifiers.e).t as K8.y_2?
    }

    /**
     * Returns one entry per input member in the same order. Each is either the member itself or
     * the result of `member.O` built from its enhanced receiver, parameter and return types.
     */
    fun enhanceSignatures(context: E0.m_2, members: Collection<*>): ArrayList<Any?> {
        val result = ArrayList<Any?>(members.size)
        for (element in members) {
            val member = element as U7.d_2
            var enhanced: U7.b_2 = member
            run enhance@{
                // Members that are not `f8.a_2` pass through untouched.
                if (member !is f8.a_2) return@enhance
                // Fake overrides with exactly one overridden member are left unchanged.
                if (member.d() == U7.c_2.FAKE_OVERRIDE && member.a().s().size == 1) return@enhance
                val classDescriptor = android.support.v4.media.session.a_2.D(member)
                // With an owning class, extra annotations from its lazy `C` value are converted
                // and appended to the member's own annotations. A combined empty list becomes
                // `V7.g_2.a`.
                val annotations: V7.h_2 = if (classDescriptor == null) {
                    (member as E8.a_2).annotations
                } else {
                    val lazyClass = classDescriptor as? h8.i_2
                    val extraAnnotations = lazyClass?.C?.value as List<*>?
                    if (extraAnnotations != null && extraAnnotations.isNotEmpty()) {
                        val converted = extraAnnotations.map { h8.f_2(context, it as a8.e_2, true) }
                        val combined = (member as E8.a_2).annotations + converted
                        if (combined.isEmpty()) V7.g_2.a else V7.i_2(0, combined)
                    } else {
                        (member as E8.a_2).annotations
                    }
                }
                val memberContext = H7.a_2.q(context, annotations)
                val accessor = (member as? f8.h_2)?.O
                // Annotations are read from the accessor's owner when `member.O` is present and
                // its `v` is false; otherwise they are read from the member itself.
                val annotationOwner: U7.b_2 = if (accessor != null && !accessor.v) accessor else member
                // Only members whose `Q()` is non-null get a receiver to enhance. Its qualifiers
                // also include the receiver parameter's annotations when one is found.
                val receiverType: K8.y_2? = if (member.Q() != null) {
                    val owner = annotationOwner as? U7.v_2
                    val receiverParameter = if (owner != null) owner.q0(f8.g_2.X) as X7.T_2? else null
                    enhancePart(
                        member,
                        receiverParameter,
                        false,
                        if (receiverParameter != null) {
                            H7.a_2.q(memberContext, (receiverParameter as E8.a_2).annotations)
                        } else {
                            memberContext
                        },
                        d8.a_2.VALUE_PARAMETER,
                        null,
                        false,
                        l8.m_2.t
                    )
                } else {
                    null
                }
                // Signature information comes from a map keyed by the container and member
                // signature, and only `f8.g_2` members are looked up. Its `b` list supplies
                // per-parameter info by index, and its `a` supplies return info.
                val signatureInfo: l8.l_2? = if (member is f8.g_2) {
                    val container = member.r_3() as U7.f_2
                    val signature = z2.x_2.q0(container, H7.a_2.o(member, 3))
                    if (signature != null) l8.k_2.d[signature] as l8.l_2? else null
                } else {
                    null
                }
                if (signatureInfo != null) {
                    signatureInfo.b.size
                    member.F0().size
                }
                val reportLevel = d8.s_2.r.invoke(d8.q.a)
                // Parameter nullability is skipped only under the STRICT report level, and only
                // for `U7.v_2` members whose `q0(f8.g_2.Y)` is true.
                val skipNullability = if (reportLevel == d8.C_2.STRICT) {
                    member is U7.v_2 && member.q0(f8.g_2.Y) == true
                } else {
                    false
                }
                val parameterTypes = annotationOwner.F0().map { parameter ->
                    val valueParameter = parameter as X7.T_2
                    val parameterInfos = signatureInfo?.b
                    val info = if (parameterInfos != null) {
                        (parameterInfos as List<*>).getOrNull(valueParameter.w) as l8.s_2?
                    } else {
                        null
                    }
                    enhancePart(
                        member,
                        valueParameter,
                        false,
                        H7.a_2.q(memberContext, (valueParameter as E8.a_2).annotations),
                        d8.a_2.VALUE_PARAMETER,
                        info,
                        skipNullability,
                        b2.d_2(17, valueParameter)
                    )
                }
                val field = member as? U7.O_2
                // Field-like members that pass `Q3.p_2.C` are enhanced with `FIELD` applicability;
                // all others use method-return applicability.
                val returnApplicability =
                    if (field != null && Q3.p_2.C(field)) d8.a_2.FIELD else d8.a_2.METHOD_RETURN_TYPE
                val returnType = enhancePart(
                    member, annotationOwner, true, memberContext, returnApplicability, signatureInfo?.a, false, l8.m_2.u
                )
                val originalReturnType = member.returnType!!
                val marker = l8.m_2.s
                // Extra user data is attached when the return type, the receiver type or any
                // parameter type satisfies `K8.e0_2.d` with the marker, even if no type changed.
                val needsUserData = K8.e0_2.d(originalReturnType, marker, null) ||
                    (member.Q()?.type?.let { K8.e0_2.d(it, marker, null) } ?: false) ||
                    member.F0().any { K8.e0_2.d((it as X7.U_2).type, marker, null) }
                val userData = if (needsUserData) t7.j(z8.b_2.a, d8.h_2()) else null
                // Nothing enhanced and no user data means the original member is kept, which
                // avoids creating a copy.
                if (receiverType == null && returnType == null && parameterTypes.none { it != null } && userData == null) {
                    return@enhance
                }
                val enhancedReceiver = receiverType ?: member.Q()?.type
                // A parameter whose enhancement returned null keeps its original type at the same
                // position, so the list length always matches `F0()`.
                val enhancedParameters = parameterTypes.mapIndexed { position, parameterType ->
                    parameterType ?: (member.F0()[position] as X7.U_2).type
                }
                val enhancedReturn = returnType ?: member.returnType!!
                enhanced = member.O(enhancedReceiver, enhancedParameters, enhancedReturn, userData)
            }
            result.add(enhanced)
        }
        return result
    }

    /**
     * Walks the list in `value` that the string and binary converters fill. It frees plain values,
     * query-argument arrays (passing a 0 address when `b` is null) and value arrays, and skips
     * items of any other type. The list itself is not emptied.
     */
    fun releaseNativeValues() {
        for (item in (value as F9.v_2).a) {
            when (item) {
                is realm_value_t -> {
                    io.realm.kotlin.internal.interop.O_2.a
                    realmcJNI.realm_value_t_cleanup(realm_value_t.b(item), item)
                }
                is z_2 -> {
                    val args = item.b
                    io.realm.kotlin.internal.interop.O_2.a
                    realmcJNI.delete_queryArgArray(if (args == null) 0L else args.a, args)
                }
                is A_2 -> {
                    val values = item.a.t as realm_value_t
                    io.realm.kotlin.internal.interop.O_2.a
                    realmcJNI.delete_valueArray(realm_value_t.b(values), values)
                }
            }
        }
    }

    fun graphicsValue(): h0.c_2 {
        return value as h0.c_2
    }

    fun hideSoftInput() {
        // The view may be null, in which case nothing happens.
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Shrinks the drawing size by the horizontal and vertical insets, then calls `canvas.e(left,
     * top)`. For example, a 100x50 area with every inset at 10 becomes 80x30. An inset sum larger
     * than the size fails the `require` before any state is changed.
     */
    fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val drawContext = value as R2.Q0_2
        val canvas = drawContext.p()
        val size = q3.G_2.e(
            g0.f_2.d(drawContext.t()) - (right + left),
            g0.f_2.b(drawContext.t()) - (bottom + top)
        )
        require(g0.f_2.d(size) >= 0.0f && g0.f_2.b(size) >= 0.0f) {
            "Width and height must be greater than or equal to zero"
        }
        drawContext.y(size)
        canvas.e(left, top)
    }

    /**
     * Kind 24 stores the last entry of the location result's `r` list into the listener's `e`, or
     * null when the list is empty. Kind 25 ignores the call. Every other kind runs the
     * unregistration path below.
     */
    fun notifyTarget(target: Any?) {
        when (kind) {
            24 -> {
                val listener = target as t5.e_2
                val result = value as LocationResult
                listener.e = result.r.lastOrNull() as Location?
            }
            25 -> {
                // availability changes need no handling
            }
            else -> {
                val client = value as n4.f_2
                val holder = client.c
                // The flag is cleared and the key is read under the holder's lock, so concurrent
                // callers see a consistent pair.
                val listenerKey = synchronized(holder) {
                    holder.s = false
                    (holder.t as A1.e_2).c as b4.g_2?
                }
                // Without a key there is nothing to unregister and no message is sent. Otherwise
                // the request is wrapped with a fresh completion and handed to the manager's
                // handler as message 13.
                if (listenerKey != null) {
                    val api: a4.f_2 = holder.u as n4.a_2
                    val manager = api.h
                    val completion = s4.d_2()
                    manager.e(completion, 2441, api)
                    val unregister = b4.y_2(listenerKey, completion)
                    val message = b4.u_2(unregister, manager.i.get(), api)
                    val handler = manager.m
                    handler.sendMessage(handler.obtainMessage(13, message))
                }
            }
        }
    }

    /**
     * Brackets `canvas.a(scaleX, scaleY)` between `canvas.e` calls with the pivot's coordinates
     * and then their negatives. The pivot is a packed `Long` read through `g0.c_2.d` and
     * `g0.c_2.e`.
     */
    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (value as R2.Q0_2).p()
        canvas.e(g0.c_2.d(pivot), g0.c_2.e(pivot))
        canvas.a(scaleX, scaleY)
        canvas.e(-g0.c_2.d(pivot), -g0.c_2.e(pivot))
    }

    /**
     * Serializes `src` using the explicitly given type instead of its runtime class, and returns
     * the tree the writer builds.
     */
    fun serializeAs(type: Class<*>, src: Any?): d5.q {
        val gson = (value as g5.v_2).c
        val writer = g5.j()
        gson.h(src, type, writer)
        return writer.i0()
    }

    /**
     * A null source short-circuits to `d5.s_2.r` without touching the serializer. Otherwise the
     * runtime class of `src` selects the type.
     */
    fun serialize(src: Any?): d5.q {
        val gson = (value as g5.v_2).c
        return if (src == null) {
            d5.s_2.r
        } else {
            val writer = g5.j()
            gson.h(src, src.javaClass, writer)
            writer.i0()
        }
    }

    fun showSoftInput() {
        val view = value as View? ?: return
        // A view that is neither in edit mode nor a text editor defers to whatever has focus in
        // its root. An editable view requests focus and is used itself.
        var target: View? = if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
            view.rootView.findFocus()
        } else {
            view.requestFocus()
            view
        }
        // With nothing focused, the root's content view is the fallback target.
        if (target == null) {
            target = view.rootView.findViewById<View>(android.R.id.content)
        }
        // The runnable is posted only while the target's window has focus; otherwise the request
        // is dropped.
        if (target != null && target.hasWindowFocus()) {
            target.post(A1.v_2(12, target))
        }
    }

    /**
     * Passes the task through unchanged unless `c()` and `d` are both false and its error is an
     * `a4.d_2`. Code 43000 becomes a new failed task with an internal-error message. Code 15
     * returns a timed-out failure immediately. Codes 43001, 43002, 43003 and 17 rerun the work on
     * the fallback's executor and return that completion's task. Any other code passes through.
     */
    fun handleAppSetIdResult(task: s4.j): s4.j {
        val client = value as R2.Q0_2
        var result = task
        if (!task.c() && !task.d) {
            val error = task.a()
            if (error is a4.d_2) {
                val code = error.r.r
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    if (code == 43000) {
                        val failure = Exception("Failed to get app set ID due to an internal error. Please try again later.")
                        val failed = s4.j()
                        failed.d(failure)
                        result = failed
                    } else if (code == 15) {
                        val failure = Exception("The operation to get app set ID timed out. Please try again later.")
                        val timedOut = s4.j()
                        timedOut.d(failure)
                        return timedOut
                    }
                } else {
                    val fallback = client.t as k4.e_2
                    val completion = s4.d_2()
                    val retry = Z8.F0_2(fallback, 6, completion)
                    (fallback.t as ExecutorService).execute(retry)
                    result = completion.a
                }
            }
        }
        return result
    }

    /**
     * For a `m.u_2` menu, `menu.v.j().c(false)` is called first. The event is then forwarded to
     * the presenter's callback `v`, when present.
     */
    override fun a(menu: m.j, allMenusAreClosing: Boolean) {
        if (menu is m.u_2) {
            menu.v.j().c(false)
        }
        (value as n.h_2).v?.a(menu, allMenusAreClosing)
    }

    /**
     * The accessors below read the wrapped `ContentInfo` directly and need a kind 28 instance.
     */
    override fun b(): ClipData {
        return (value as ContentInfo).clip
    }

    override fun b0(): Z8.A_2 {
        return value as Z8.c0_2
    }

    override fun build(): p1.f_2 {
        // Finishes the builder and wraps the result in a new kind 28 instance.
        return p1.f_2(RealmValueConverter((value as ContentInfo.Builder).build()))
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(contextMap: Map<String, String>?) {
        val copy = if (contextMap != null) HashMap<String?, String?>(contextMap) else null
        (value as ea.a_2 as ThreadLocal<Map<*, *>?>).set(copy)
    }

    override fun close() {
        (value as Z8.c0_2).close()
    }

    /**
     * Cancels everything pending on the popup's handler. It then finds this menu in the popup's
     * list and posts `m.d_2` for the following entry, or null when the menu is last, 200 ms later.
     * The menu is the token, so `o` can cancel it. A menu not in the list posts nothing.
     */
    override fun d(menu: m.j, item: m.k_2) {
        val popup = value as m.f_2
        popup.x.removeCallbacksAndMessages(null)
        val items = popup.z
        val size = items.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (items[index] as m.e_2).b) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < items.size) items[index] as m.e_2 else null
        val showSubmenu = m.d_2(this, next, item, menu)
        val uptime = SystemClock.uptimeMillis() + 200L
        popup.x.postAtTime(showSubmenu, menu, uptime)
    }

    override fun e(): Int {
        return (value as ContentInfo).source
    }

    @Suppress("UNCHECKED_CAST")
    override fun f(hostname: String): List<java.net.InetAddress> {
        return Z8.H_2.C(x7.j.r, n3.k_2(this, hostname, null)) as List<java.net.InetAddress>
    }

    override fun g(bundle: Bundle?) {
        F0.t_2.w(value as ContentInfo.Builder, bundle)
    }

    override fun getName(): String {
        return (value as m9.m_2).c
    }

    /**
     * Builds the signing configuration from request attributes, falling back to the signer config
     * in `value`. It chooses a body hash, signs, copies the resulting headers and new query
     * parameters back, and for chunked hashes replaces the body with a signing chunk stream. The
     * request's identity must be a `V2.f_2`, or `require` throws.
     */
    override suspend fun h(request: j3.j) {
        require(request.b is V2.f_2) {
            "invalid Identity type ${request.b::class}; expected ${V2.f_2::class}"
        }
        val attributes = request.c
        val httpRequest = request.a
        val body = httpRequest.u
        var hashSpec = attributes.b(W2.g_2.f) as W2.M_2?
        val algorithmOverride = attributes.b(W2.g_2.g) as W2.e_2?
        var signingRegion = Q4.b_2.J(attributes, W2.g_2.a) as String
        val regions = attributes.b(W2.g_2.b) as Set<*>?
        val normalizeUriPath = attributes.b(W2.g_2.i) as Boolean?
        val useDoubleUriEncode = attributes.b(W2.g_2.j) as Boolean?
        var signingService = attributes.b(W2.g_2.c) as String?
        val config = W2.i_2()
        val signerConfig = value as Y0.e_2
        if (signingService == null) {
            // Without a service in the attributes, the signer config must provide one;
            // `checkNotNull` throws otherwise.
            signingService = checkNotNull(signerConfig.d as String?)
        }
        config.b = signingService
        config.l = request.b as V2.f_2
        val algorithm = signerConfig.f as W2.f_2
        config.e = algorithm
        // Only the asymmetric algorithm uses the region set. A non-empty set replaces the single
        // region with a comma-joined list; for example, `{"a","b"}` becomes `"a,b"`.
        if (algorithm == W2.f_2.SIGV4_ASYMMETRIC) {
            if (regions != null && regions.isNotEmpty()) {
                signingRegion = regions.joinToString(",")
            }
        }
        config.a = signingRegion
        var signingDate = attributes.b(W2.g_2.d) as Q3.d_2?
        if (signingDate == null) {
            val now = t6.r_2.e()
            val clockSkew = attributes.b(q3.j.g) as X8.a_2?
            signingDate = now.c(clockSkew?.r ?: 0L)
        }
        config.c = signingDate
        config.f = signerConfig.e as W2.d_2
        config.i = false
        config.h = useDoubleUriEncode ?: signerConfig.b
        config.g = normalizeUriPath ?: signerConfig.a
        config.m = null
        config.d = signerConfig.h as j3.f_2
        config.k = algorithmOverride ?: signerConfig.g as W2.e_2
        val metrics = attributes.b(b3.l_2.d) as b3.d_2?
        config.n = metrics != null && metrics.a(b3.c_2.d)
        // An explicit hash spec is kept. Otherwise `i3.k_2` bodies get `W2.H_2.b`. Sized streaming
        // bodies get `W2.G_2.a` when `E()` is false and at most 1048576 bytes long. Larger bodies,
        // or those with `E()` true, get `W2.K.b` if an `x-amz-trailer` header exists, else
        // `W2.J.b`. Everything else gets `W2.G_2.a`.
        if (hashSpec == null) {
            hashSpec = if (body is i3.k_2) {
                W2.H_2.b
            } else if ((body is i3.n_2 || body is i3.m_2) && body.u() != null) {
                if (!body.E() && body.u()!! <= 1048576L) {
                    W2.G_2.a
                } else if ((httpRequest.t.r as Map<*, *>).containsKey("x-amz-trailer")) {
                    W2.K.b
                } else {
                    W2.J.b
                }
            } else {
                W2.G_2.a
            }
        }
        config.j = hashSpec
        val signingConfig = W2.j(config)
        val bodyHash = signingConfig.j_2
        // Chunked hash modes require the headers below and the decoded length, which comes from
        // the body's `u()`. The `!!` assumes a length is known for chunked bodies.
        if (bodyHash is W2.J || bodyHash is W2.K || bodyHash is W2.L_2) {
            val headers = httpRequest.t
            headers.O0("aws-chunked", "Content-Encoding")
            headers.X0("chunked", "Transfer-Encoding")
            headers.X0(httpRequest.u.u()!!.toString(), "X-Amz-Decoded-Content-Length")
        }
        val signer = checkNotNull(signerConfig.c as W2.t_2?)
        val signingResult = signer.m0(httpRequest.a(), signingConfig) as W2.k_2
        val signedRequest = signingResult.a as r3.a_2
        // When present, the sink is given the signature `signingResult.b`.
        val signatureSink = attributes.b(W2.g_2.h) as Z8.q?
        if (signatureSink != null) {
            (signatureSink as Z8.r_2).f0(signingResult.b)
        }
        signedRequest.headers.b(F.p0_2(16, httpRequest))
        for (entry in (signedRequest.url.e.r as Map<*, *>).entries) {
            val key = entry.key as P3.a_2
            val values = entry.value as List<*>
            // Query parameters added by signing are copied only for keys the request does not
            // already have, so existing values are never replaced.
            if (!httpRequest.s.v.containsKey(key)) {
                httpRequest.s.v.b(key, values)
            }
        }
        val chunkHash = signingConfig.j_2
        // Chunked hash modes need each chunk signed after the seed signature, so the body is
        // wrapped and its declared length becomes -1.
        if (chunkHash is W2.J || chunkHash is W2.K || chunkHash is W2.L_2) {
            val chunkSigner = checkNotNull((value as Y0.e_2).c as W2.t_2?)
            val signature = signingResult.b
            @Suppress("UNCHECKED_CAST")
            val trailingHeaders = i3.d_2(httpRequest.v.r as Map<String, List<String>>)
            val currentBody = httpRequest.u
            val chunkedBody: S2.x_2
            if (currentBody is i3.m_2) {
                // Buffered bytes are copied into a new channel and closed at once. An existing
                // channel body is reused. Any other streaming source is pumped into a channel by a
                // background job named `sdk-source-reader`.
                val channel: u3.r_2? = when (val content: S2.x_2 = httpRequest.u) {
                    is i3.k_2 -> null
                    is k3.a_2 -> {
                        val bytes = content.g
                        val length = bytes.size
                        val bufferedChannel = u3.l_2(length, true)
                        // The copy must fit in the channel's capacity before the bytes are
                        // written.
                        require(length <= bufferedChannel.u.c) {
                            "Initial contents overflow maximum channel capacity"
                        }
                        bufferedChannel.t.e(bytes, 0, length)
                        bufferedChannel.e(length)
                        bufferedChannel.d(null)
                        bufferedChannel
                    }
                    is i3.m_2 -> content.h
                    else -> {
                        if (content !is i3.n_2) {
                            throw B0.d_2(0)
                        }
                        val source = content.V()
                        val reader = v3.e_2()
                        val job = Z8.H_2.y(
                            Z8.e0_2.r,
                            Z8.Q_2.c.plus(Z8.D_2("sdk-source-reader")),
                            null,
                            u3.A_2(reader, source, null),
                            2
                        )
                        val readerChannel = reader.r
                        // If the reader's channel is already closed, the job is cancelled with
                        // that cause instead of being attached to the reader.
                        if (readerChannel.k()) {
                            job.j(Z8.H_2.a("channel was already closed", readerChannel.f()))
                        } else {
                            reader.s = job
                        }
                        reader
                    }
                }
                // `checkNotNull` fails for an `i3.k_2` body, which yields no channel.
                val chunkSource = R2.Q0_2(checkNotNull(channel), chunkSigner, signingConfig, signature, trailingHeaders)
                chunkedBody = i3.m_2(-1L, chunkSource)
            } else {
                // Only channel or source bodies can be chunk-signed; any other body type throws
                // here.
                if (currentBody !is i3.n_2) {
                    throw T2.a_2("HttpBody type is not supported")
                }
                val source = currentBody.V()
                val chunkSource = W2.c_2(source, chunkSigner, signingConfig, signature, trailingHeaders)
                chunkedBody = i3.n_2(-1L, chunkSource)
            }
            httpRequest.u = chunkedBody
        }
    }

    override fun i(menu: m.j) {
        (value as ActionMenuView).L?.i(menu)
    }

    override fun j(item: MenuItem): Boolean {
        val listener = (value as ActionMenuView).Q
        // The event is consumed only when a listener exists and its chain returns true; otherwise
        // false.
        return listener != null && (listener as n.J0_2).r.a0.a(item)
    }

    /**
     * The presenter's own root menu is never reported. Other menus are forwarded, and a missing
     * callback reports false.
     */
    override fun k(menu: m.j): Boolean {
        val presenter = value as n.h_2
        if (menu === presenter.t) {
            return false
        }
        (menu as m.u_2).w
        return presenter.v?.k(menu) ?: false
    }

    override fun l(): Int {
        return (value as ContentInfo).flags
    }

    override fun m(): ContentInfo {
        return value as ContentInfo
    }

    @Suppress("UNCHECKED_CAST")
    override fun n(): Map<String, String>? {
        // Returns a copy so the caller cannot change the thread's stored map; it is null when
        // nothing was stored on this thread.
        val map = (value as ea.a_2 as ThreadLocal<Map<*, *>?>).get()
        if (map != null) {
            return HashMap(map as Map<String, String>)
        }
        return null
    }

    /**
     * Removes only callbacks posted with this menu as token, such as the one `d` schedules.
     */
    override fun o(menu: m.j, item: MenuItem) {
        (value as m.f_2).x.removeCallbacksAndMessages(menu)
    }

    override fun p(uri: Uri?) {
        F0.t_2.v(value as ContentInfo.Builder, uri)
    }

    /**
     * Lazily creates the current thread's map on first write. Each thread therefore has its own
     * map, and a null key or value is stored as given.
     */
    @Suppress("UNCHECKED_CAST")
    override fun put(key: String?, entryValue: String?) {
        val holder = value as ea.a_2 as ThreadLocal<Map<*, *>?>
        var map = holder.get() as MutableMap<String?, String?>?
        if (map == null) {
            map = HashMap()
            holder.set(map)
        }
        map.put(key, entryValue)
    }

    /**
     * Returns a request with proxy credentials, or null to stop retrying. A request that already
     * carries `Proxy-Authorization` returns null, so failed credentials are not resent forever.
     */
    override fun q(route: B9.P_2?, response: B9.N_2): B9.J? {
        val request = response.r
        if (request.a("Proxy-Authorization") != null) {
            return null
        }
        val url = request.a
        val configure = b2.d_2(21, url)
        val endpointBuilder = y3.k_2()
        configure.invoke(endpointBuilder)
        val endpoint = endpointBuilder.a()
        // The request URL is converted into an endpoint and resolved by the selector in `value`.
        // Only an `l3.p_2` result with non-null credentials allows authentication.
        val resolved = (value as W2.t_2).j0(endpoint)
        val proxyCredentials = if (resolved is l3.p_2) resolved.d.f else null
        if (proxyCredentials == null) {
            return null
        }
        for (challenge in response.e()) {
            val scheme = (challenge as B9.g_2).a
            // The challenge scheme `okhttp-preemptive` is matched ignoring case, but `Basic` must
            // match exactly. The first matching challenge is answered and the rest are ignored.
            if (scheme.lowercase() != "okhttp-preemptive" && scheme != "Basic") {
                continue
            }
            val builder = request.b()
            val username = proxyCredentials.a.a
            val password = proxyCredentials.b.a
            val charset = W8.a_2.d
            // Joins user and password with a colon and encodes them with the charset `W8.a_2.d`
            // before `P9.m_2(...).a()` produces the header text.
            val credentials = "$username:$password"
            val bytes = credentials.toByteArray(charset)
            builder.b("Proxy-Authorization", "Basic " + P9.m_2(bytes).a())
            return B9.J(builder)
        }
        return null
    }

    /**
     * Maps the selected name to its index, shifts by `spec.b` into the mapping's range, and shifts
     * the result back. For example, with names `[x, y, z]`, `spec.b` 1 and selection `y`, the
     * mapping is called with 2; if it returns 3, the answer is `z`. An unknown name has index -1,
     * so the mapping is called with `spec.b - 1`.
     */
    override fun r(receiver: Any?, newValue: Any?): Any? {
        val selected = newValue as String
        val options = value as m9.m_2
        val mapping = options.a.a
        val names = options.b
        val index = names.indexOf(selected)
        val spec = options.a
        val mapped = mapping.r(receiver, index + spec.b) as Int?
        return if (mapped != null) names[mapped - spec.b] as String else null
    }

    override fun s(flags: Int) {
        F0.t_2.u(value as ContentInfo.Builder, flags)
    }

    /**
     * Only the kind 28 content-info wrapper gets a custom form showing the wrapped object; every
     * other kind uses the default `toString`.
     */
    override fun toString(): String {
        return when (kind) {
            28 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * A null tree yields null without calling the serializer; otherwise the tree is read back
     * through `g5.h_2` as the requested type.
     */
    fun deserialize(json: d5.q?, type: Type): Any? {
        val gson = (value as g5.v_2).c
        return if (json == null) null else gson.c(g5.h_2(json), type)
    }
}
