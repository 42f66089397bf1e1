/*
 * Driver identity, license and three permission flags; fullName joins first and last name with a
 * space.
 */
package eld

data class Driver(
    val id: String,
    val firstName: String,
    val lastName: String,
    val licenseNumber: String,
    val licenseState: String,
    val isEnabledPC: Boolean,
    val isEnabledYM: Boolean,
    val isAllowUpdateMacAddress: Boolean,
) {
    val fullName: String
        get() = "$firstName $lastName"
}
