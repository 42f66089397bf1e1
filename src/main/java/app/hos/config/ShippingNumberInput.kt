package app.hos.config

data class ShippingNumberInput(val shippingNumber: List<String>) {
    /**
     * Prints under the short name Input, not the class name.
     */
    override fun toString(): String = "Input(shippingNumber=$shippingNumber)"
}
