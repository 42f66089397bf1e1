/*
 * Pairs two optional velocity readings, each with its own optional timestamp.
 */
package app.result2

data class TruckVelocity(
    val pt30: Int?,
    val pt30Time: Long?,
    val device: Int?,
    val deviceTime: Long?
)
