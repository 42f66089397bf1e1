package app.hos.config

import kotlinx.serialization.Serializable

@Serializable
data class UpdateShippingNumberData(val updateShippingNumber: UpdateShippingNumber) {
    /**
     * Prints under the short name Data, not the class name.
     */
    override fun toString(): String = "Data(updateShippingNumber=$updateShippingNumber)"
}
