/*
 * Builds one AppSync query for a driver's HOS events from a timestamp on, and decodes the answer
 * with HosEventListDataSerializer.
 */
package app.hos.api

import app.appsync.AppsyncQuery
import app.appsync.AppsyncResponse
import app.appsync.AppsyncResult
import app.hos.config.GraphqlHosEventsResponse
import app.hos.config.HosEventListDataSerializer

/** AppSync query for the driver's events from [from] (epoch milliseconds) on, with their comments. */
class HosEventListRequest(private val driverId: String, private val from: Long) : AppsyncQuery<GraphqlHosEventsResponse> {
    /**
     * driverId goes in as a quoted string and from as a bare number, e.g. driverId d1 and from
     * 5000 give {driverId: "d1", from: 5000}.
     */
    override fun query(): String = "query MyQuery { hosEventsByMe(input: {driverId: \"$driverId\", from: $from}) { payload { " +
        "error eventCode eventTimestamp origin certifiedDate totalEngineHours totalVehicleMiles " +
        "location { location latitude longitude state } comments { text driverLocation originator timestamp } } } }"

    /**
     * Missing data stays null while the server's error is passed on, so callers check both.
     */
    override fun parse(json: AppsyncResult): AppsyncResponse<GraphqlHosEventsResponse> = AppsyncResponse(
        data = json.data?.let { AppsyncResponse.json.decodeFromString(HosEventListDataSerializer, it) },
        error = json.error
    )
}
