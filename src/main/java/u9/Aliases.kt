@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package u9

typealias y_2<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
