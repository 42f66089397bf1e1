/*
 * Groups eight string fields, such as hiring date and license state, each empty by default.
 */
package app.driver

data class Professional(
    val type: String = "",
    val ssn: String = "",
    val hiringDate: String = "",
    val medicalCard: String = "",
    val licenseState: String = "",
    val expirationDate: String = "",
    val fuelCardNumber: String = "",
    val TWICCard: String = ""
)
