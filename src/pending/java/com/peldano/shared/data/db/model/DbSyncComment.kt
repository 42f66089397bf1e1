@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.peldano.shared.data.db.model

import R2.z0_2

import S2.H0_2

import f6.h_2

import f7.W_2
import f7.Y_2
import f7.a0_2

import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.O_2
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.x_2

import l7.a_2
import l7.d_2

import r7.c_2

import s7.i_2

/**
 * Each property has a backing field used while the object is unmanaged (realmReference is null);
 * once managed, getters and setters go to native storage and the fields are no longer read or
 * written.
 */
class DbSyncComment : i_2, a0_2 {
    @JvmField
    var eventTimestamp: Long = 0

    @JvmField
    var timestamp: Long = 0

    /**
     * Null means unmanaged; a non-null value switches every accessor to native storage, so this
     * must be set only through b().
     */
    @JvmField
    var realmReference: z0_2<*>? = null

    @JvmField
    var id: String = ""

    /**
     * Default for an unmanaged instance; a managed object reads the stored value instead.
     */
    @JvmField
    var eventType: String = "OFF"

    @JvmField
    var comment: String = ""

    @JvmField
    var driverLocation: String = ""

    @JvmField
    var originator: String = ""

    @JvmField
    var driverId: String = ""

    companion object : W_2 {
        @JvmField
        val kotlinClass = DbSyncComment::class

        @JvmField
        val className = "DbSyncComment"

        /**
         * Keys must match the native property names used in g() and in the accessors, otherwise
         * lookups by name fail.
         */
        @JvmField
        val propertyMap = mapOf(
            "id" to DbSyncComment::id,
            "eventTimestamp" to DbSyncComment::eventTimestamp,
            "eventType" to DbSyncComment::eventType,
            "comment" to DbSyncComment::comment,
            "driverLocation" to DbSyncComment::driverLocation,
            "originator" to DbSyncComment::originator,
            "timestamp" to DbSyncComment::timestamp,
            "driverId" to DbSyncComment::driverId
        )

        @JvmField
        val primaryKeyProperty = DbSyncComment::id

        @JvmField
        val storageMode = c_2.STANDARD

        override fun a() = className

        /**
         * Returns a fresh unmanaged instance with the default field values, for example eventType
         * "OFF" and both timestamps 0.
         */
        override fun b(): Any = DbSyncComment()

        override fun c() = kotlinClass

        override fun d() = primaryKeyProperty

        override fun e() = propertyMap

        override fun f() = storageMode

        override fun g(): d_2 {
            val classKey = x_2.c()
            // The class is registered with "id" as primary key and 8 properties; the count must
            // match the property list below or the native schema is inconsistent.
            val classInfo = ClassInfo("DbSyncComment", "id", 8L, 0L, classKey, 0)
            val stringType = PropertyType.RLM_PROPERTY_TYPE_STRING
            val noCollection = CollectionType.RLM_COLLECTION_TYPE_NONE
            val intType = PropertyType.RLM_PROPERTY_TYPE_INT
            val properties = listOf(
                h_2.l("id", stringType, noCollection, null, false, true, false),
                h_2.l("eventTimestamp", intType, noCollection, null, false, false, true),
                h_2.l("eventType", stringType, noCollection, null, false, false, false),
                h_2.l("comment", stringType, noCollection, null, false, false, false),
                h_2.l("driverLocation", stringType, noCollection, null, false, false, false),
                h_2.l("originator", stringType, noCollection, null, false, false, false),
                h_2.l("timestamp", intType, noCollection, null, false, false, false),
                h_2.l("driverId", stringType, noCollection, null, false, false, false)
            )
            return d_2(classInfo, properties)
        }
    }

    /**
     * Returns the managed-object handle, or null while unmanaged.
     */
    override fun a(): z0_2<*>? = realmReference

    /**
     * Setting a reference makes later accessor calls bypass the backing fields; values already in
     * the fields are not copied by this method.
     */
    override fun b(reference: z0_2<*>?) {
        realmReference = reference
    }

    fun getComment(): String? {
        val reference = realmReference
        // Unmanaged objects use the backing field
        if (reference == null) {
            return comment
        }
        val property = (reference.w as a_2).b("comment")
        val pointer = reference.v as NativePointer<*>
        val value = realm_value_t()
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        // Touches the interop holder before the native call; every native read and write in this
        // class does this first.
        O_2.a
        val valueAddress = realm_value_t.b(value)
        // Fills the value struct from the column key looked up by name; an unknown name fails at
        // the lookup in the line before.
        realmcJNI.realm_get_value(pointerAddress, property.d.key, valueAddress, value)
        val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
        val result = when (isNull) {
            true -> null
            false -> value
        }
        // A stored null is returned as null even though the unmanaged path can never yield null,
        // so callers must handle null for managed objects only.
        return if (result != null) realmcJNI.realm_value_t_string_get(result.a, result) else null
    }

    fun getDriverId(): String? {
        val reference = realmReference
        if (reference == null) {
            return driverId
        }
        val property = (reference.w as a_2).b("driverId")
        val pointer = reference.v as NativePointer<*>
        val value = realm_value_t()
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        val valueAddress = realm_value_t.b(value)
        realmcJNI.realm_get_value(pointerAddress, property.d.key, valueAddress, value)
        val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
        val result = when (isNull) {
            true -> null
            false -> value
        }
        return if (result != null) realmcJNI.realm_value_t_string_get(result.a, result) else null
    }

    fun getDriverLocation(): String? {
        val reference = realmReference
        if (reference == null) {
            return driverLocation
        }
        val property = (reference.w as a_2).b("driverLocation")
        val pointer = reference.v as NativePointer<*>
        val value = realm_value_t()
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        val valueAddress = realm_value_t.b(value)
        realmcJNI.realm_get_value(pointerAddress, property.d.key, valueAddress, value)
        val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
        val result = when (isNull) {
            true -> null
            false -> value
        }
        return if (result != null) realmcJNI.realm_value_t_string_get(result.a, result) else null
    }

    override fun equals(other: Any?): Boolean {
        // Identity is checked first; otherwise two objects are equal only when the other is in a
        // valid state, they share the same class identity, and the compared identifying values
        // match, so two unmanaged copies with equal fields are not equal.
        if (this === other) {
            return true
        }
        // Comparing javaClass rather than using is keeps subclasses from comparing equal.
        if (other != null && javaClass == other.javaClass) {
            val otherObject = other as s7.a_2
            if (H0_2.B(otherObject) && H0_2.C(this) == H0_2.C(otherObject)) {
                return S2.b_2.v(this) == S2.b_2.v(otherObject)
            }
        }
        return false
    }

    fun getEventTimestamp(): Long {
        val reference = realmReference
        if (reference == null) {
            return eventTimestamp
        }
        val property = (reference.w as a_2).b("eventTimestamp")
        val pointer = reference.v as NativePointer<*>
        val value = realm_value_t()
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        val valueAddress = realm_value_t.b(value)
        realmcJNI.realm_get_value(pointerAddress, property.d.key, valueAddress, value)
        val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
        val result = when (isNull) {
            true -> null
            false -> value
        }
        val storedValue: Long? = if (result != null) realmcJNI.realm_value_t_integer_get(result.a, result) else null
        // A null stored value makes this throw NullPointerException; the schema declares the
        // column non-nullable, so a managed read is expected to always yield an integer.
        return storedValue!!
    }

    fun getEventType(): String? {
        val reference = realmReference
        if (reference == null) {
            return eventType
        }
        val property = (reference.w as a_2).b("eventType")
        val pointer = reference.v as NativePointer<*>
        val value = realm_value_t()
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        val valueAddress = realm_value_t.b(value)
        realmcJNI.realm_get_value(pointerAddress, property.d.key, valueAddress, value)
        val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
        val result = when (isNull) {
            true -> null
            false -> value
        }
        return if (result != null) realmcJNI.realm_value_t_string_get(result.a, result) else null
    }

    fun getId(): String? {
        val reference = realmReference
        if (reference == null) {
            return id
        }
        val property = (reference.w as a_2).b("id")
        val pointer = reference.v as NativePointer<*>
        val value = realm_value_t()
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        val valueAddress = realm_value_t.b(value)
        realmcJNI.realm_get_value(pointerAddress, property.d.key, valueAddress, value)
        val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
        val result = when (isNull) {
            true -> null
            false -> value
        }
        return if (result != null) realmcJNI.realm_value_t_string_get(result.a, result) else null
    }

    override fun hashCode(): Int {
        // Delegated to match equals; hashing does not use the field values directly, so unmanaged
        // objects with equal fields can hash differently.
        return Y_2.e(this)
    }

    fun getOriginator(): String? {
        val reference = realmReference
        if (reference == null) {
            return originator
        }
        val property = (reference.w as a_2).b("originator")
        val pointer = reference.v as NativePointer<*>
        val value = realm_value_t()
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        val valueAddress = realm_value_t.b(value)
        realmcJNI.realm_get_value(pointerAddress, property.d.key, valueAddress, value)
        val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
        val result = when (isNull) {
            true -> null
            false -> value
        }
        return if (result != null) realmcJNI.realm_value_t_string_get(result.a, result) else null
    }

    fun getTimestamp(): Long {
        val reference = realmReference
        if (reference == null) {
            return timestamp
        }
        val property = (reference.w as a_2).b("timestamp")
        val pointer = reference.v as NativePointer<*>
        val value = realm_value_t()
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        val valueAddress = realm_value_t.b(value)
        realmcJNI.realm_get_value(pointerAddress, property.d.key, valueAddress, value)
        val isNull = realmcJNI.realm_value_t_type_get(value.a, value) == ValueType.RLM_TYPE_NULL.nativeValue
        val result = when (isNull) {
            true -> null
            false -> value
        }
        val storedValue: Long? = if (result != null) realmcJNI.realm_value_t_integer_get(result.a, result) else null
        // A null stored value makes this throw NullPointerException; the schema declares the
        // column non-nullable, so a managed read is expected to always yield an integer.
        return storedValue!!
    }

    fun setComment(comment: String) {
        val reference = realmReference
        if (reference == null) {
            this.comment = comment
            return
        }
        // This check runs before any native write, so a write on a frozen or closed object fails
        // here without touching storage.
        reference.G()
        val property = reference.e0("comment")
        val metadata = reference.w as a_2
        val primaryKey = metadata.f?.d
        val key = property.d
        // The primary key of a managed object cannot be changed
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyMetadata = metadata.a(primaryKey)!!
            throw IllegalArgumentException(
                "Cannot update primary key property '" + (reference.r as String) + "." + primaryKeyMetadata.b + "'"
            )
        }
        // The allocator holds the native value passed to realm_set_value and must be released by
        // G() after the call; an exception from the native write skips that release.
        val allocator = ea.b_2(10)
        val struct = allocator.S(comment)
        val pointer = reference.v as NativePointer<*>
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        // Released only after realm_set_value has consumed the struct; releasing earlier would
        // hand freed memory to the native call.
        allocator.G()
    }

    fun setDriverId(driverId: String) {
        val reference = realmReference
        if (reference == null) {
            this.driverId = driverId
            return
        }
        reference.G()
        val property = reference.e0("driverId")
        val metadata = reference.w as a_2
        val primaryKey = metadata.f?.d
        val key = property.d
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyMetadata = metadata.a(primaryKey)!!
            throw IllegalArgumentException(
                "Cannot update primary key property '" + (reference.r as String) + "." + primaryKeyMetadata.b + "'"
            )
        }
        val allocator = ea.b_2(10)
        val struct = allocator.S(driverId)
        val pointer = reference.v as NativePointer<*>
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        allocator.G()
    }

    fun setDriverLocation(driverLocation: String) {
        val reference = realmReference
        if (reference == null) {
            this.driverLocation = driverLocation
            return
        }
        reference.G()
        val property = reference.e0("driverLocation")
        val metadata = reference.w as a_2
        val primaryKey = metadata.f?.d
        val key = property.d
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyMetadata = metadata.a(primaryKey)!!
            throw IllegalArgumentException(
                "Cannot update primary key property '" + (reference.r as String) + "." + primaryKeyMetadata.b + "'"
            )
        }
        val allocator = ea.b_2(10)
        val struct = allocator.S(driverLocation)
        val pointer = reference.v as NativePointer<*>
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        allocator.G()
    }

    fun setEventTimestamp(eventTimestamp: Long) {
        val reference = realmReference
        if (reference == null) {
            this.eventTimestamp = eventTimestamp
            return
        }
        // Boxing to Long? lets the shared dispatch below run; with a Long argument the String and
        // ByteArray branches never run.
        val boxedValue: Long? = eventTimestamp
        reference.G()
        val property = reference.e0("eventTimestamp")
        val metadata = reference.w as a_2
        val primaryKey = metadata.f?.d
        val key = property.d
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyMetadata = metadata.a(primaryKey)!!
            throw IllegalArgumentException(
                "Cannot update primary key property '" + (reference.r as String) + "." + primaryKeyMetadata.b + "'"
            )
        }
        val allocator = ea.b_2(10)
        // Generic value dispatch; a Long value always takes the last branch
        val isString = (boxedValue as Any?) is String
        val pointer = reference.v as NativePointer<*>
        if (isString) {
            val struct = allocator.S((boxedValue as Any?) as String)
            val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
            O_2.a
            realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        } else if ((boxedValue as Any?) is ByteArray) {
            val struct = allocator.v((boxedValue as Any?) as ByteArray)
            val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
            O_2.a
            realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        } else {
            val struct = allocator.K(boxedValue)
            val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
            O_2.a
            realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        }
        allocator.G()
    }

    fun setEventType(eventType: String) {
        val reference = realmReference
        if (reference == null) {
            this.eventType = eventType
            return
        }
        reference.G()
        val property = reference.e0("eventType")
        val metadata = reference.w as a_2
        val primaryKey = metadata.f?.d
        val key = property.d
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyMetadata = metadata.a(primaryKey)!!
            throw IllegalArgumentException(
                "Cannot update primary key property '" + (reference.r as String) + "." + primaryKeyMetadata.b + "'"
            )
        }
        val allocator = ea.b_2(10)
        val struct = allocator.S(eventType)
        val pointer = reference.v as NativePointer<*>
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        allocator.G()
    }

    fun setId(id: String) {
        val reference = realmReference
        if (reference == null) {
            this.id = id
            return
        }
        reference.G()
        val property = reference.e0("id")
        val metadata = reference.w as a_2
        val primaryKey = metadata.f?.d
        val key = property.d
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyMetadata = metadata.a(primaryKey)!!
            throw IllegalArgumentException(
                "Cannot update primary key property '" + (reference.r as String) + "." + primaryKeyMetadata.b + "'"
            )
        }
        val allocator = ea.b_2(10)
        val struct = allocator.S(id)
        val pointer = reference.v as NativePointer<*>
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        allocator.G()
    }

    fun setOriginator(originator: String) {
        val reference = realmReference
        if (reference == null) {
            this.originator = originator
            return
        }
        reference.G()
        val property = reference.e0("originator")
        val metadata = reference.w as a_2
        val primaryKey = metadata.f?.d
        val key = property.d
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyMetadata = metadata.a(primaryKey)!!
            throw IllegalArgumentException(
                "Cannot update primary key property '" + (reference.r as String) + "." + primaryKeyMetadata.b + "'"
            )
        }
        val allocator = ea.b_2(10)
        val struct = allocator.S(originator)
        val pointer = reference.v as NativePointer<*>
        val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
        O_2.a
        realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        allocator.G()
    }

    fun setTimestamp(timestamp: Long) {
        val reference = realmReference
        if (reference == null) {
            this.timestamp = timestamp
            return
        }
        // Boxing to Long? lets the shared dispatch below run; with a Long argument the String and
        // ByteArray branches never run.
        val boxedValue: Long? = timestamp
        reference.G()
        val property = reference.e0("timestamp")
        val metadata = reference.w as a_2
        val primaryKey = metadata.f?.d
        val key = property.d
        if (primaryKey != null && key == primaryKey) {
            val primaryKeyMetadata = metadata.a(primaryKey)!!
            throw IllegalArgumentException(
                "Cannot update primary key property '" + (reference.r as String) + "." + primaryKeyMetadata.b + "'"
            )
        }
        val allocator = ea.b_2(10)
        // Generic value dispatch; a Long value always takes the last branch
        val isString = (boxedValue as Any?) is String
        val pointer = reference.v as NativePointer<*>
        if (isString) {
            val struct = allocator.S((boxedValue as Any?) as String)
            val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
            O_2.a
            realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        } else if ((boxedValue as Any?) is ByteArray) {
            val struct = allocator.v((boxedValue as Any?) as ByteArray)
            val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
            O_2.a
            realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        } else {
            val struct = allocator.K(boxedValue)
            val pointerAddress = (pointer as LongPointerWrapper<*>).ptr
            O_2.a
            realmcJNI.realm_set_value(pointerAddress, key.key, realm_value_t.b(struct), struct, false)
        }
        allocator.G()
    }

    override fun toString(): String {
        // Delegated so that both managed and unmanaged objects print consistently without reading
        // each property here.
        return Y_2.f(this)
    }
}
