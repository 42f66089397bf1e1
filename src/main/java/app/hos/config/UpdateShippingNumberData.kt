/*
 * Holds an UpdateShippingNumber under updateShippingNumber, serialized by
 * MutationShippingNumberDataSerializer; its text form is labeled Data.
 */
package app.hos.config

import kotlinx.serialization.Serializable

@Serializable(with = MutationShippingNumberDataSerializer::class)
data class UpdateShippingNumberData(val updateShippingNumber: UpdateShippingNumber) {
    override fun toString(): String = "Data(updateShippingNumber=$updateShippingNumber)"
}
