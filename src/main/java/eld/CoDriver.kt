/*
 * Co-driver identity; fullName joins first and last name with a space.
 */
package eld

data class CoDriver(
    val id: String,
    val firstName: String,
    val lastName: String,
) {
    val fullName: String
        get() = "$firstName $lastName"
}
