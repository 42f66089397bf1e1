/*
 * One day's summary row: its date label, certify, form and shift validity flags.
 */
package app.eventlog

data class EventDayInfoRow(
    val idDay: Long,
    val date: String,
    val isCertify: Boolean,
    val isValidForm: Boolean,
    val isValidShift: Boolean = true,
    val elapsedShiftTime: String = "8h 30m"
)
