package com.peldano.shared.data.db.model

import C0.HashCombiner
import L7.l_2
import R2.RealmObjectReference
import S2.ObjectEquality
import S2.getObjectIdentifierOrNull
import app.adapter.RealmValueConverter
import f6.PropertyBuilder
import f7.ClassMetadata
import f7.ManagedModel
import f7.ModelObjectUtils
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.J
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.s_2
import io.realm.kotlin.internal.interop.x_2
import l7.ClassInfo
import l7.ClassSchema
import l7.ColumnKey
import r7.CachePolicy
import s7.ObjectBase
import s7.RealmModel

/**
 * Realm model for one device state sample. Every property works in two modes: while
 * `io_realm_kotlin_objectReference` is null the value lives in the Kotlin backing field, and once
 * it is set every read and write goes to native storage. From then on the backing fields are
 * neither read nor updated.
 */
@Suppress("unused")
open class DbLocalDeviceState : RealmModel, ManagedModel {
    /**
     * Class metadata. `$fields`, the property list in buildSchema and the column names used in the
     * accessors must all spell each column the same way, so renaming a property means changing all
     * of them together.
     */
    companion object : ClassMetadata {
        override val `$schema`: l_2? get() = null
        override val `$className`: String = "DbLocalDeviceState"
        /**
         * Maps each column name to its Kotlin property. Keep the keys identical to the names
         * passed to PropertyBuilder.build below and to the strings used in the accessors.
         */
        override val `$fields` =
            mapOf(
                "timestamp" to DbLocalDeviceState::timestamp,
                "latitude" to DbLocalDeviceState::latitude,
                "longitude" to DbLocalDeviceState::longitude,
                "odometer" to DbLocalDeviceState::odometer,
                "engineHours" to DbLocalDeviceState::engineHours,
                "engineOn" to DbLocalDeviceState::engineOn,
                "timestampReceived" to DbLocalDeviceState::timestampReceived,
                "speed" to DbLocalDeviceState::speed,
            )
        override val `$clazz` = DbLocalDeviceState::class
        override val `$cacheMode`: CachePolicy = CachePolicy.STANDARD

        /**
         * Builds instances through the no-argument constructor, so the class must keep one, and
         * every property needs a default.
         */
        override fun createInstance(): Any = DbLocalDeviceState()

        override fun buildSchema(): ClassSchema {
            val classKey = x_2.c()
            // The 8L is the number of properties in the list below. Adding or removing a property
            // without changing it leaves the class description out of step with its property list.
            val classInfo = io.realm.kotlin.internal.interop.ClassInfo("DbLocalDeviceState", "", 8L, 0L, classKey, 0)
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            val floatType = PropertyType.RLM_PROPERTY_TYPE_FLOAT
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            // The first boolean flag is true for exactly the properties that are nullable in
            // Kotlin (latitude, longitude, odometer, engineHours, engineOn, speed) and false for
            // timestamp and timestampReceived. Keep it matched to the Kotlin type, because the
            // getters of the two Long properties cannot return a stored null. timestamp is the
            // only property with the last flag set.
            val properties = listOf(
                PropertyBuilder.build("timestamp", intType, noCollection, null, false, false, true),
                PropertyBuilder.build("latitude", floatType, noCollection, null, true, false, false),
                PropertyBuilder.build("longitude", floatType, noCollection, null, true, false, false),
                PropertyBuilder.build("odometer", intType, noCollection, null, true, false, false),
                PropertyBuilder.build("engineHours", floatType, noCollection, null, true, false, false),
                PropertyBuilder.build("engineOn", PropertyType.RLM_PROPERTY_TYPE_BOOL, noCollection, null, true, false, false),
                PropertyBuilder.build("timestampReceived", intType, noCollection, null, false, false, false),
                PropertyBuilder.build("speed", intType, noCollection, null, true, false, false),
            )
            return ClassSchema(classInfo, properties)
        }
    }

    /**
     * Null means the object is unmanaged. Each accessor reads this once into a local and branches
     * on it on every access.
     */
    override var `io_realm_kotlin_objectReference`: RealmObjectReference? = null

    var timestamp: Long = 0
        set(value) {
            // Unmanaged objects keep the value in the backing field with no checks. Managed
            // objects go through the closed check, the column lookup and the primary key guard
            // before writing.
            val tmp = `io_realm_kotlin_objectReference`
            if (tmp == null) {
                field = value
            } else {
                // Fails before any native access when the owning realm is closed.
                tmp.checkNotClosed()
                // Throws if the class info has no column of this name, so nothing is written for
                // an unknown column.
                val key: ColumnKey = tmp.getColumnKeyOrThrow("timestamp")
                val classInfo = tmp.`io_realm_kotlin_classInfo` as ClassInfo
                val pkColumnKey: ColumnKey? = classInfo.`$primaryKey`
                val primaryKeyDetails: s_2? = pkColumnKey?.let {
                    s_2(
                        it.nativeKey
                    )
                }
                val _tmpnativeKey = key.nativeKey
                // A write to the primary key column is refused with IllegalArgumentException, and
                // the message names the class and the column. Every setter repeats this check, so
                // whichever property is the primary key is protected from updates.
                if (primaryKeyDetails != null && s_2.a(_tmpnativeKey, primaryKeyDetails)) {
                    val columnInfo: ColumnKey = classInfo.getPropertyByKey(primaryKeyDetails.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${tmp.className}." +
                                "${columnInfo.name}'"
                    )
                }

                // The converter holds the native value for the length of one write and is released
                // right after realm_set_value.
                val converter = RealmValueConverter(10)
                val objectPointer = tmp.objectPointer as NativePointer
                // Boxed so that the generic value type checks apply
                val boxedValue: Any = value
                // value is a non-null Long here, so it always reaches the longValue branch.
                val _tmpnativeValue: realm_value_t = when (boxedValue) {
                    is String -> converter.stringValue(boxedValue)
                    is ByteArray -> converter.bytesValue(boxedValue)
                    else -> converter.longValue(value)
                }
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(_tmpnativeValue), _tmpnativeValue, false)
                converter.release()
            }
        }
        get() {
            // Unmanaged objects return the backing field, which starts at 0. Managed objects read
            // the column from native storage on every call, with no caching.
            val tmp = `io_realm_kotlin_objectReference`
            return if (tmp == null) {
                field
            } else {
                val tmpClassInfo = (tmp.`io_realm_kotlin_classInfo` as ClassInfo).getProperty("timestamp" /* columnName */)
                val _tmpnativeKey = tmpClassInfo.nativeKey
                val objectPointer = tmp.objectPointer as NativePointer
                // This native value slot is filled in by realm_get_value on the next line.
                var `$realmAccessorValueConverter_timestamp`: realm_value_t? = HashCombiner.allocateValue(objectPointer, "obj")
                realmcJNI.realm_get_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(`$realmAccessorValueConverter_timestamp`), `$realmAccessorValueConverter_timestamp`)
                // A stored null is detected by the value's type tag, not by its payload, and is
                // turned into a Kotlin null before the payload is read.
                val `$realmAccessorValueConverter_timestamp_isNull` = (realmcJNI.realm_value_t_type_get(`$realmAccessorValueConverter_timestamp`!!.swigCPtr, `$realmAccessorValueConverter_timestamp`) == ValueType.RLM_TYPE_NULL.nativeValue)
                when (`$realmAccessorValueConverter_timestamp_isNull`) {
                    true -> `$realmAccessorValueConverter_timestamp` = null
                    false -> {}
                }
                // timestamp is non-nullable, so a stored null makes this `!!` throw
                // NullPointerException rather than return 0.
                `$realmAccessorValueConverter_timestamp`?.let { realmcJNI.realm_value_t_integer_get(it.swigCPtr, it) }!!
            }
        }

    var latitude: Float? = null
        set(value) {
            val tmp = `io_realm_kotlin_objectReference`
            if (tmp == null) {
                field = value
            } else {
                tmp.checkNotClosed()
                val key: ColumnKey = tmp.getColumnKeyOrThrow("latitude")
                val classInfo = tmp.`io_realm_kotlin_classInfo` as ClassInfo
                val pkColumnKey: ColumnKey? = classInfo.`$primaryKey`
                val primaryKeyDetails: s_2? = pkColumnKey?.let {
                    s_2(
                        it.nativeKey
                    )
                }
                val _tmpnativeKey = key.nativeKey
                if (primaryKeyDetails != null && s_2.a(_tmpnativeKey, primaryKeyDetails)) {
                    val columnInfo: ColumnKey = classInfo.getPropertyByKey(primaryKeyDetails.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${tmp.className}." +
                                "${columnInfo.name}'"
                    )
                }

                val converter = RealmValueConverter(10)
                val objectPointer = tmp.objectPointer as NativePointer
                // Boxed so that the generic value type checks apply
                val boxedValue: Any? = value
                // A null Float writes a native null, and any other Float is written through
                // floatValue.
                val _tmpnativeValue: realm_value_t = when (boxedValue) {
                    null -> converter.nullValue()
                    is String -> converter.stringValue(boxedValue)
                    is ByteArray -> converter.bytesValue(boxedValue)
                    is Long -> converter.longValue(boxedValue)
                    is Boolean -> converter.booleanValue(boxedValue)
                    is J -> converter.interopValue(boxedValue)
                    else -> converter.floatValue(value)
                }
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(_tmpnativeValue), _tmpnativeValue, false)
                converter.release()
            }
        }
        get() {
            val tmp = `io_realm_kotlin_objectReference`
            return if (tmp == null) {
                field
            } else {
                // The column is looked up by name through the class info on every read.
                val tmpClassInfo = (tmp.`io_realm_kotlin_classInfo` as ClassInfo).getProperty("latitude" /* columnName */)
                val _tmpnativeKey = tmpClassInfo.nativeKey
                val objectPointer = tmp.objectPointer as NativePointer
                var `$realmAccessorValueConverter_latitude`: realm_value_t? = HashCombiner.allocateValue(objectPointer, "obj")
                realmcJNI.realm_get_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(`$realmAccessorValueConverter_latitude`), `$realmAccessorValueConverter_latitude`)
                val `$realmAccessorValueConverter_latitude_isNull` = (realmcJNI.realm_value_t_type_get(`$realmAccessorValueConverter_latitude`!!.swigCPtr, `$realmAccessorValueConverter_latitude`) == ValueType.RLM_TYPE_NULL.nativeValue)
                when (`$realmAccessorValueConverter_latitude_isNull`) {
                    true -> `$realmAccessorValueConverter_latitude` = null
                    false -> {}
                }
                // Returns null when the column holds null, otherwise the stored float.
                `$realmAccessorValueConverter_latitude`?.let { realmcJNI.realm_value_t_fnum_get(it.swigCPtr, it) }
            }
        }

    var longitude: Float? = null
        set(value) {
            val tmp = `io_realm_kotlin_objectReference`
            if (tmp == null) {
                field = value
            } else {
                tmp.checkNotClosed()
                val key: ColumnKey = tmp.getColumnKeyOrThrow("longitude")
                val classInfo = tmp.`io_realm_kotlin_classInfo` as ClassInfo
                val pkColumnKey: ColumnKey? = classInfo.`$primaryKey`
                val primaryKeyDetails: s_2? = pkColumnKey?.let {
                    s_2(
                        it.nativeKey
                    )
                }
                val _tmpnativeKey = key.nativeKey
                if (primaryKeyDetails != null && s_2.a(_tmpnativeKey, primaryKeyDetails)) {
                    val columnInfo: ColumnKey = classInfo.getPropertyByKey(primaryKeyDetails.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${tmp.className}." +
                                "${columnInfo.name}'"
                    )
                }

                val converter = RealmValueConverter(10)
                val objectPointer = tmp.objectPointer as NativePointer
                // Boxed so that the generic value type checks apply
                val boxedValue: Any? = value
                val _tmpnativeValue: realm_value_t = when (boxedValue) {
                    null -> converter.nullValue()
                    is String -> converter.stringValue(boxedValue)
                    is ByteArray -> converter.bytesValue(boxedValue)
                    is Long -> converter.longValue(boxedValue)
                    is Boolean -> converter.booleanValue(boxedValue)
                    is J -> converter.interopValue(boxedValue)
                    else -> converter.floatValue(value)
                }
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(_tmpnativeValue), _tmpnativeValue, false)
                converter.release()
            }
        }
        get() {
            val tmp = `io_realm_kotlin_objectReference`
            return if (tmp == null) {
                field
            } else {
                val tmpClassInfo = (tmp.`io_realm_kotlin_classInfo` as ClassInfo).getProperty("longitude" /* columnName */)
                val _tmpnativeKey = tmpClassInfo.nativeKey
                val objectPointer = tmp.objectPointer as NativePointer
                var `$realmAccessorValueConverter_longitude`: realm_value_t? = HashCombiner.allocateValue(objectPointer, "obj")
                realmcJNI.realm_get_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(`$realmAccessorValueConverter_longitude`), `$realmAccessorValueConverter_longitude`)
                val `$realmAccessorValueConverter_longitude_isNull` = (realmcJNI.realm_value_t_type_get(`$realmAccessorValueConverter_longitude`!!.swigCPtr, `$realmAccessorValueConverter_longitude`) == ValueType.RLM_TYPE_NULL.nativeValue)
                when (`$realmAccessorValueConverter_longitude_isNull`) {
                    true -> `$realmAccessorValueConverter_longitude` = null
                    false -> {}
                }
                `$realmAccessorValueConverter_longitude`?.let { realmcJNI.realm_value_t_fnum_get(it.swigCPtr, it) }
            }
        }

    var odometer: Int? = null
        set(value) {
            val tmp = `io_realm_kotlin_objectReference`
            if (tmp == null) {
                field = value
            } else {
                // The Int is widened to Long before writing, because the column uses the integer
                // type shared with the Long properties. Every Int fits, so -5 is stored as -5L. A
                // null stays null and is written as a native null.
                val _tmp = value?.toLong()
                tmp.checkNotClosed()
                val key: ColumnKey = tmp.getColumnKeyOrThrow("odometer")
                val classInfo = tmp.`io_realm_kotlin_classInfo` as ClassInfo
                val pkColumnKey: ColumnKey? = classInfo.`$primaryKey`
                val primaryKeyDetails: s_2? = pkColumnKey?.let {
                    s_2(
                        it.nativeKey
                    )
                }
                val _tmpnativeKey = key.nativeKey
                if (primaryKeyDetails != null && s_2.a(_tmpnativeKey, primaryKeyDetails)) {
                    val columnInfo: ColumnKey = classInfo.getPropertyByKey(primaryKeyDetails.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${tmp.className}." +
                                "${columnInfo.name}'"
                    )
                }

                val converter = RealmValueConverter(10)
                val objectPointer = tmp.objectPointer as NativePointer
                // Boxed so that the generic value type checks apply
                val boxedValue: Any? = _tmp
                // _tmp is a Long or null here, so a non-null value always reaches the longValue
                // branch.
                val _tmpnativeValue: realm_value_t = when (boxedValue) {
                    null -> converter.nullValue()
                    is String -> converter.stringValue(boxedValue)
                    is ByteArray -> converter.bytesValue(boxedValue)
                    else -> converter.longValue(_tmp)
                }
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(_tmpnativeValue), _tmpnativeValue, false)
                converter.release()
            }
        }
        get() {
            val tmp = `io_realm_kotlin_objectReference`
            return if (tmp == null) {
                field
            } else {
                val tmpClassInfo = (tmp.`io_realm_kotlin_classInfo` as ClassInfo).getProperty("odometer" /* columnName */)
                val _tmpnativeKey = tmpClassInfo.nativeKey
                val objectPointer = tmp.objectPointer as NativePointer
                var `$realmAccessorValueConverter_odometer`: realm_value_t? = HashCombiner.allocateValue(objectPointer, "obj")
                realmcJNI.realm_get_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(`$realmAccessorValueConverter_odometer`), `$realmAccessorValueConverter_odometer`)
                val `$realmAccessorValueConverter_odometer_isNull` = (realmcJNI.realm_value_t_type_get(`$realmAccessorValueConverter_odometer`!!.swigCPtr, `$realmAccessorValueConverter_odometer`) == ValueType.RLM_TYPE_NULL.nativeValue)
                when (`$realmAccessorValueConverter_odometer_isNull`) {
                    true -> `$realmAccessorValueConverter_odometer` = null
                    false -> {}
                }
                // The value is read as a Long and narrowed with toInt(), which keeps only the low
                // 32 bits. For example, a stored 3_000_000_000 comes back as -1_294_967_296.
                // Values written through this setter are always in Int range and come back
                // unchanged.
                val `$realmAccessorValueConverter_odometer_primitive` = `$realmAccessorValueConverter_odometer`?.let { realmcJNI.realm_value_t_integer_get(it.swigCPtr, it) }
                `$realmAccessorValueConverter_odometer_primitive`?.toInt()
            }
        }

    var engineHours: Float? = null
        set(value) {
            val tmp = `io_realm_kotlin_objectReference`
            if (tmp == null) {
                field = value
            } else {
                tmp.checkNotClosed()
                val key: ColumnKey = tmp.getColumnKeyOrThrow("engineHours")
                val classInfo = tmp.`io_realm_kotlin_classInfo` as ClassInfo
                val pkColumnKey: ColumnKey? = classInfo.`$primaryKey`
                val primaryKeyDetails: s_2? = pkColumnKey?.let {
                    s_2(
                        it.nativeKey
                    )
                }
                val _tmpnativeKey = key.nativeKey
                if (primaryKeyDetails != null && s_2.a(_tmpnativeKey, primaryKeyDetails)) {
                    val columnInfo: ColumnKey = classInfo.getPropertyByKey(primaryKeyDetails.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${tmp.className}." +
                                "${columnInfo.name}'"
                    )
                }

                val converter = RealmValueConverter(10)
                val objectPointer = tmp.objectPointer as NativePointer
                // Boxed so that the generic value type checks apply
                val boxedValue: Any? = value
                val _tmpnativeValue: realm_value_t = when (boxedValue) {
                    null -> converter.nullValue()
                    is String -> converter.stringValue(boxedValue)
                    is ByteArray -> converter.bytesValue(boxedValue)
                    is Long -> converter.longValue(boxedValue)
                    is Boolean -> converter.booleanValue(boxedValue)
                    is J -> converter.interopValue(boxedValue)
                    else -> converter.floatValue(value)
                }
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(_tmpnativeValue), _tmpnativeValue, false)
                converter.release()
            }
        }
        get() {
            val tmp = `io_realm_kotlin_objectReference`
            return if (tmp == null) {
                field
            } else {
                val tmpClassInfo = (tmp.`io_realm_kotlin_classInfo` as ClassInfo).getProperty("engineHours" /* columnName */)
                val _tmpnativeKey = tmpClassInfo.nativeKey
                val objectPointer = tmp.objectPointer as NativePointer
                var `$realmAccessorValueConverter_engineHours`: realm_value_t? = HashCombiner.allocateValue(objectPointer, "obj")
                realmcJNI.realm_get_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(`$realmAccessorValueConverter_engineHours`), `$realmAccessorValueConverter_engineHours`)
                val `$realmAccessorValueConverter_engineHours_isNull` = (realmcJNI.realm_value_t_type_get(`$realmAccessorValueConverter_engineHours`!!.swigCPtr, `$realmAccessorValueConverter_engineHours`) == ValueType.RLM_TYPE_NULL.nativeValue)
                when (`$realmAccessorValueConverter_engineHours_isNull`) {
                    true -> `$realmAccessorValueConverter_engineHours` = null
                    false -> {}
                }
                // Same as latitude: a stored null is returned as null.
                `$realmAccessorValueConverter_engineHours`?.let { realmcJNI.realm_value_t_fnum_get(it.swigCPtr, it) }
            }
        }

    var engineOn: Boolean? = null
        set(value) {
            val tmp = `io_realm_kotlin_objectReference`
            if (tmp == null) {
                field = value
            } else {
                tmp.checkNotClosed()
                val key: ColumnKey = tmp.getColumnKeyOrThrow("engineOn")
                val classInfo = tmp.`io_realm_kotlin_classInfo` as ClassInfo
                val pkColumnKey: ColumnKey? = classInfo.`$primaryKey`
                val primaryKeyDetails: s_2? = pkColumnKey?.let {
                    s_2(
                        it.nativeKey
                    )
                }
                val _tmpnativeKey = key.nativeKey
                if (primaryKeyDetails != null && s_2.a(_tmpnativeKey, primaryKeyDetails)) {
                    val columnInfo: ColumnKey = classInfo.getPropertyByKey(primaryKeyDetails.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${tmp.className}." +
                                "${columnInfo.name}'"
                    )
                }

                val converter = RealmValueConverter(10)
                val objectPointer = tmp.objectPointer as NativePointer
                // Boxed so that the generic value type checks apply
                val boxedValue: Any? = value
                // A null Boolean writes a native null, and true or false goes through
                // booleanValue.
                val _tmpnativeValue: realm_value_t = when (boxedValue) {
                    null -> converter.nullValue()
                    is String -> converter.stringValue(boxedValue)
                    is ByteArray -> converter.bytesValue(boxedValue)
                    is Long -> converter.longValue(boxedValue)
                    else -> converter.booleanValue(value)
                }
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(_tmpnativeValue), _tmpnativeValue, false)
                converter.release()
            }
        }
        get() {
            val tmp = `io_realm_kotlin_objectReference`
            return if (tmp == null) {
                field
            } else {
                val tmpClassInfo = (tmp.`io_realm_kotlin_classInfo` as ClassInfo).getProperty("engineOn" /* columnName */)
                val _tmpnativeKey = tmpClassInfo.nativeKey
                val objectPointer = tmp.objectPointer as NativePointer
                var `$realmAccessorValueConverter_engineOn`: realm_value_t? = HashCombiner.allocateValue(objectPointer, "obj")
                realmcJNI.realm_get_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(`$realmAccessorValueConverter_engineOn`), `$realmAccessorValueConverter_engineOn`)
                val `$realmAccessorValueConverter_engineOn_isNull` = (realmcJNI.realm_value_t_type_get(`$realmAccessorValueConverter_engineOn`!!.swigCPtr, `$realmAccessorValueConverter_engineOn`) == ValueType.RLM_TYPE_NULL.nativeValue)
                when (`$realmAccessorValueConverter_engineOn_isNull`) {
                    true -> `$realmAccessorValueConverter_engineOn` = null
                    false -> {}
                }
                // Returns null when the column holds null, otherwise the stored boolean.
                `$realmAccessorValueConverter_engineOn`?.let { realmcJNI.realm_value_t__boolean_get(it.swigCPtr, it) }
            }
        }

    /**
     * Like timestamp, this property is non-nullable, starts at 0 while unmanaged, and its getter
     * throws on a stored null.
     */
    var timestampReceived: Long = 0
        set(value) {
            val tmp = `io_realm_kotlin_objectReference`
            if (tmp == null) {
                field = value
            } else {
                tmp.checkNotClosed()
                val key: ColumnKey = tmp.getColumnKeyOrThrow("timestampReceived")
                val classInfo = tmp.`io_realm_kotlin_classInfo` as ClassInfo
                val pkColumnKey: ColumnKey? = classInfo.`$primaryKey`
                val primaryKeyDetails: s_2? = pkColumnKey?.let {
                    s_2(
                        it.nativeKey
                    )
                }
                val _tmpnativeKey = key.nativeKey
                if (primaryKeyDetails != null && s_2.a(_tmpnativeKey, primaryKeyDetails)) {
                    val columnInfo: ColumnKey = classInfo.getPropertyByKey(primaryKeyDetails.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${tmp.className}." +
                                "${columnInfo.name}'"
                    )
                }

                val converter = RealmValueConverter(10)
                val objectPointer = tmp.objectPointer as NativePointer
                // Boxed so that the generic value type checks apply
                val boxedValue: Any = value
                // value is a non-null Long here, so it always reaches the longValue branch.
                val _tmpnativeValue: realm_value_t = when (boxedValue) {
                    is String -> converter.stringValue(boxedValue)
                    is ByteArray -> converter.bytesValue(boxedValue)
                    else -> converter.longValue(value)
                }
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(_tmpnativeValue), _tmpnativeValue, false)
                converter.release()
            }
        }
        get() {
            val tmp = `io_realm_kotlin_objectReference`
            return if (tmp == null) {
                field
            } else {
                val tmpClassInfo = (tmp.`io_realm_kotlin_classInfo` as ClassInfo).getProperty("timestampReceived" /* columnName */)
                val _tmpnativeKey = tmpClassInfo.nativeKey
                val objectPointer = tmp.objectPointer as NativePointer
                var `$realmAccessorValueConverter_timestampReceived`: realm_value_t? = HashCombiner.allocateValue(objectPointer, "obj")
                realmcJNI.realm_get_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(`$realmAccessorValueConverter_timestampReceived`), `$realmAccessorValueConverter_timestampReceived`)
                val `$realmAccessorValueConverter_timestampReceived_isNull` = (realmcJNI.realm_value_t_type_get(`$realmAccessorValueConverter_timestampReceived`!!.swigCPtr, `$realmAccessorValueConverter_timestampReceived`) == ValueType.RLM_TYPE_NULL.nativeValue)
                when (`$realmAccessorValueConverter_timestampReceived_isNull`) {
                    true -> `$realmAccessorValueConverter_timestampReceived` = null
                    false -> {}
                }
                // A stored null makes this `!!` throw NullPointerException, as for timestamp.
                `$realmAccessorValueConverter_timestampReceived`?.let { realmcJNI.realm_value_t_integer_get(it.swigCPtr, it) }!!
            }
        }

    var speed: Int? = null
        set(value) {
            val tmp = `io_realm_kotlin_objectReference`
            if (tmp == null) {
                field = value
            } else {
                // Widened to Long for the integer column, the same way as odometer.
                val _tmp = value?.toLong()
                tmp.checkNotClosed()
                val key: ColumnKey = tmp.getColumnKeyOrThrow("speed")
                val classInfo = tmp.`io_realm_kotlin_classInfo` as ClassInfo
                val pkColumnKey: ColumnKey? = classInfo.`$primaryKey`
                val primaryKeyDetails: s_2? = pkColumnKey?.let {
                    s_2(
                        it.nativeKey
                    )
                }
                val _tmpnativeKey = key.nativeKey
                if (primaryKeyDetails != null && s_2.a(_tmpnativeKey, primaryKeyDetails)) {
                    val columnInfo: ColumnKey = classInfo.getPropertyByKey(primaryKeyDetails.a)!!
                    throw IllegalArgumentException(
                        "Cannot update primary key property '${tmp.className}." +
                                "${columnInfo.name}'"
                    )
                }

                val converter = RealmValueConverter(10)
                val objectPointer = tmp.objectPointer as NativePointer
                // Boxed so that the generic value type checks apply
                val boxedValue: Any? = _tmp
                val _tmpnativeValue: realm_value_t = when (boxedValue) {
                    null -> converter.nullValue()
                    is String -> converter.stringValue(boxedValue)
                    is ByteArray -> converter.bytesValue(boxedValue)
                    else -> converter.longValue(_tmp)
                }
                realmcJNI.realm_set_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(_tmpnativeValue), _tmpnativeValue, false)
                converter.release()
            }
        }
        get() {
            val tmp = `io_realm_kotlin_objectReference`
            return if (tmp == null) {
                field
            } else {
                val tmpClassInfo = (tmp.`io_realm_kotlin_classInfo` as ClassInfo).getProperty("speed" /* columnName */)
                val _tmpnativeKey = tmpClassInfo.nativeKey
                val objectPointer = tmp.objectPointer as NativePointer
                var `$realmAccessorValueConverter_speed`: realm_value_t? = HashCombiner.allocateValue(objectPointer, "obj")
                realmcJNI.realm_get_value((objectPointer as LongPointerWrapper).`getPtr$cinterop_release`(), _tmpnativeKey, realm_value_t.getCPtr(`$realmAccessorValueConverter_speed`), `$realmAccessorValueConverter_speed`)
                val `$realmAccessorValueConverter_speed_isNull` = (realmcJNI.realm_value_t_type_get(`$realmAccessorValueConverter_speed`!!.swigCPtr, `$realmAccessorValueConverter_speed`) == ValueType.RLM_TYPE_NULL.nativeValue)
                when (`$realmAccessorValueConverter_speed_isNull`) {
                    true -> `$realmAccessorValueConverter_speed` = null
                    false -> {}
                }
                // Narrowed with toInt() the same way as odometer, so only values that came from an
                // Int round-trip unchanged.
                val `$realmAccessorValueConverter_speed_primitive` = `$realmAccessorValueConverter_speed`?.let { realmcJNI.realm_value_t_integer_get(it.swigCPtr, it) }
                `$realmAccessorValueConverter_speed_primitive`?.toInt()
            }
        }

    /**
     * Identity short-circuits first. Otherwise both objects must have exactly this runtime class,
     * and a subclass instance is never equal to a DbLocalDeviceState. After that, other must be
     * valid, and both must share the owner pointer and the object identifier. Property values are
     * never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ObjectBase
        // Only other is checked for validity here, and this is not.
        return ObjectEquality.isValid(other) &&
                ObjectEquality.ownerPointer(this) == ObjectEquality.ownerPointer(other) &&
                getObjectIdentifierOrNull(this) == getObjectIdentifierOrNull(other)
    }

    /**
     * Both hashCode and toString come from ModelObjectUtils, not from the property values declared
     * above.
     */
    override fun hashCode(): Int = ModelObjectUtils.hashCodeOf(this)

    override fun toString(): String = ModelObjectUtils.toStringOf(this)
}
