// Stand-in for Realm Kotlin model annotations; the stand-in Realm reads @PrimaryKey from the field.
package io.realm.kotlin.types.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey

@Target(AnnotationTarget.FIELD)
annotation class Index
