// Stand-in for Realm Kotlin (its JVM native library is x86-64 only): an in-memory object store per configuration name.
package io.realm.kotlin

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

interface Deleteable

enum class UpdatePolicy { ERROR, ALL }

class RealmConfiguration private constructor(val name: String, val schema: Set<KClass<out TypedRealmObject>>) {
    class Builder(private val schema: Set<KClass<out TypedRealmObject>>) {
        private var name = "default.realm"
        fun name(name: String) = apply { this.name = name }
        fun build() = RealmConfiguration(name, schema)
    }
}

interface TypedRealm {
    fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>
}

interface MutableRealm : TypedRealm {
    fun <T : TypedRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T
    fun delete(deleteable: Deleteable)
    fun delete(schemaClass: KClass<out TypedRealmObject>)
}

/**
 * Objects are kept per class in insertion order; a stored object is the instance given to copyToRealm,
 * so changes made to it inside a write are kept. Writes run one at a time and are undone when the
 * block throws.
 */
class Realm private constructor(
    private val configuration: RealmConfiguration,
    private val tables: MutableMap<KClass<*>, MutableList<TypedRealmObject>>,
) : TypedRealm {

    private fun table(clazz: KClass<*>): MutableList<TypedRealmObject> {
        require(clazz in configuration.schema) { "Class '${clazz.simpleName}' is not part of the schema of ${configuration.name}" }
        return tables.getOrPut(clazz) { ArrayList() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : TypedRealmObject> rows(clazz: KClass<T>) = table(clazz).toList() as List<T>

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery({ synchronized(tables) { rows(clazz) } }).query(query, *args)

    /**
     * Runs the block on the calling thread without suspending; Realm runs writes on its own write
     * dispatcher.
     */
    suspend fun <R> write(block: MutableRealm.() -> R): R = writeBlocking(block)

    fun <R> writeBlocking(block: MutableRealm.() -> R): R = synchronized(tables) {
        // Only which objects each table holds is saved, so fields set on stored objects in a
        // failed block stay changed; Realm rolls back every change.
        val saved = tables.mapValues { it.value.toMutableList() }
        try {
            Transaction().block()
        } catch (e: Throwable) {
            tables.clear()
            tables.putAll(saved)
            throw e
        }
    }

    private inner class Transaction : MutableRealm {
        override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
            RealmQuery({ rows(clazz) }).query(query, *args)

        override fun <T : TypedRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T {
            val table = table(instance::class)
            if (table.any { it === instance }) return instance
            val key = instance.javaClass.declaredFields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
                ?.apply { isAccessible = true }
            val index = if (key == null) -1 else table.indexOfFirst { key.get(it) == key.get(instance) }
            when {
                index < 0 -> table.add(instance)
                updatePolicy == UpdatePolicy.ALL -> table[index] = instance
                else -> throw IllegalArgumentException(
                    "Attempting to create an object of type '${instance::class.simpleName}' with an existing primary key value '${key!!.get(instance)}'."
                )
            }
            return instance
        }

        override fun delete(deleteable: Deleteable) {
            // An object that is not stored is ignored here; Realm throws IllegalArgumentException
            // for unmanaged objects.
            when (deleteable) {
                is RealmQuery<*> -> delete(deleteable.find())
                is RealmResults<*> -> deleteable.forEach { delete(it as Deleteable) }
                else -> tables[deleteable::class]?.removeAll { it === deleteable }
            }
        }

        override fun delete(schemaClass: KClass<out TypedRealmObject>) = table(schemaClass).clear()
    }

    companion object {
        private val stores = ConcurrentHashMap<String, MutableMap<KClass<*>, MutableList<TypedRealmObject>>>()

        /** Opening the same configuration name again in this process sees the same objects. */
        fun open(configuration: RealmConfiguration): Realm =
            Realm(configuration, stores.getOrPut(configuration.name) { HashMap() })
    }
}
