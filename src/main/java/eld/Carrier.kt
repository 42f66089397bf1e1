/*
 * Holds a carrier's address, DOT number, name and timezone as strings.
 */
package eld

data class Carrier(
    val address: String,
    val dotNumber: String,
    val name: String,
    val timezone: String,
)
