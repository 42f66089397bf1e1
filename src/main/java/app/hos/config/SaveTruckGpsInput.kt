package app.hos.config

/** The saveTruckGps input: GPS points as GraphQL object literals. */
data class SaveTruckGpsInput(val points: List<String>)
