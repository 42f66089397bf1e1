/*
 * Holds one day's id, date, timezone, certify flag, validity flags and elapsed shift text.
 */
package app.eld.shipping

data class EventDayInfo(
    val idDay: Long,
    val date: Long,
    val isCertify: Boolean,
    val isValidForm: Boolean = true,
    val isValidShift: Boolean = true,
    val elapsedShiftTime: String = "",
    val timezone: String
)
