// Stand-in for Realm Kotlin model types: plain marker interfaces and a list backed by an ArrayList.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

interface TypedRealmObject

interface RealmObject : TypedRealmObject, Deleteable

interface EmbeddedRealmObject : TypedRealmObject, Deleteable

/**
 * Realm Kotlin declares RealmList as an interface whose instances come from realmListOf; this stub
 * makes it a class that passes every call to a plain list.
 */
class RealmList<E> internal constructor(items: MutableList<E>) : MutableList<E> by items
