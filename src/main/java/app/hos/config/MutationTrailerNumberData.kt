/*
 * Wraps one updateTrailerByDriver result, serialized by MutationTrailerNumberDataSerializer;
 * toString prints it as Data(...).
 */
package app.hos.config

import kotlinx.serialization.Serializable

@Serializable(with = MutationTrailerNumberDataSerializer::class)
 data class MutationTrailerNumberData(
    val updateTrailerByDriver: UpdateTrailerNumber
) {
    override fun toString(): String = "Data(updateTrailerByDriver=$updateTrailerByDriver)"
}
