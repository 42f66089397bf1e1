package q9

typealias a_2<T> = kotlinx.serialization.KSerializer<T>
