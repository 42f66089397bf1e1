/*
 * Plain value pair of a truck's number and VIN.
 */
package eld

data class Truck(
    val numberTruck: String,
    val vinTruck: String,
)
