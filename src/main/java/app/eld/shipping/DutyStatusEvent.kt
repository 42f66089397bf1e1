package app.eld.shipping

/** One row of a day's event list, its values ready to show. */
data class DutyStatusEvent(
    val id: Long,
    val type: String,
    val timestamp: Long,
    val engineMilage: String,
    val engineHours: String,
    val editRequestStatus: String?,
    val latitude: String,
    val longitude: String,
    val vehicleName: String,
)
