/*
 * Converts HOS events in both directions. Inbound, every ApiHosEvent is first copied into a
 * DbHosEvent by stored, and the matching EldMapper reader turns that into the app's event type, so
 * server and local events share one conversion path. Outbound, toApi runs the event through
 * EldMapper.toDb and prints the stored fields as a GraphQL object literal, quoting every string
 * with q.
 */
package app.util

import api.model.ApiHosEvent
import api.model.ApiHosEventComment
import app.data.convert.EldMapper
import app.hos.model.Comment
import app.hos.model.EngineEvent
import app.hos.model.HosEvent
import app.hos.model.HosEventRecord
import app.hos.model.IntermediateEvent
import com.peldano.shared.data.db.model.DbHosEvent
import eld.model.DiagnosticEventType
import eld.model.DutyStatus
import io.realm.kotlin.ext.toRealmList
import org.json.JSONObject

/**
 * Maps events between the API and the app: server events to local ones (through the stored form
 * that EldMapper reads), and local events and comments to the GraphQL object literals the sync
 * mutations send.
 */
object UtcIconCache {
    fun toVars(comments: List<ApiHosEventComment>): List<Comment> =
        comments.map { Comment(it.text, it.driverLocation, it.originator, it.timestamp.toLong()) }

    fun engineEvent(driverId: String, e: ApiHosEvent, isOn: Boolean) = EldMapper.toEngineEvent(stored(driverId, e), isOn)

    fun dutyEvent(driverId: String, e: ApiHosEvent, status: DutyStatus) = EldMapper.toDutyStatusEvent(stored(driverId, e), status)

    /**
     * errorType is set after conversion, so the caller's type replaces whatever EldMapper set.
     */
    fun diagnosticEvent(driverId: String, e: ApiHosEvent, type: DiagnosticEventType) =
        EldMapper.toDiagnosticEvent(stored(driverId, e)).copy(errorType = type)

    /**
     * The server's eventCode is replaced with Intermediate before conversion, so toModel always
     * sees that code.
     */
    fun intermediateEvent(driverId: String, e: ApiHosEvent) = EldMapper.toModel(stored(driverId, e).apply { eventCode = "Intermediate" })

    /**
     * toByte keeps the low eight bits: 5 stays 5, while 200 becomes -56.
     */
    fun certEvent(driverId: String, e: ApiHosEvent, number: Int) = EldMapper.toCertEvent(stored(driverId, e), number.toByte())

    /** The event for hosSyncEvents, with ApiHosEvent's fields; engine and intermediate codes get "Precise". */
    fun toApi(event: HosEvent): String = EldMapper.toDb(event, false).run {
        // An engine or intermediate event stored with code X is sent as XPrecise. Numbers go in
        // unquoted, and an event with no comments gives [].
        val code = if (event is EngineEvent || event is IntermediateEvent) eventCode + "Precise" else eventCode
        "{eventCode: ${q(code)}, eventTimestamp: $eventTimestamp, origin: ${q(origin)}, error: ${q(errorCode)}, " +
            "certifiedDate: ${q(certDate)}, totalEngineHours: $totalEngineHours, totalVehicleMiles: $totalVehicleMiles, " +
            "location: {location: ${q(location)}, latitude: $latitude, longitude: $longitude, state: ${q(state)}}, " +
            "comments: ${event.comments.joinToString(",", "[", "]", transform = ::toApi)}}"
    }

    /** A comment for hosSyncComments, tied to its event by type and time. */
    fun toApi(record: HosEventRecord): String =
        "{comment: ${toApi(record.comment)}, eventType: ${record.eventType}, eventTimestamp: ${record.eventTimestamp}}"

    private fun toApi(c: Comment) =
        "{timestamp: ${c.timestamp}, text: ${q(c.text)}, originator: ${q(c.originator)}, driverLocation: ${q(c.driverLocation)}}"

    /**
     * JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes and control
     * characters; a null string becomes the bare word null.
     */
    private fun q(s: String?) = s?.let(JSONObject::quote) ?: "null"

    /**
     * Built in memory as the input to EldMapper; a missing location leaves latitude, longitude,
     * location and state null.
     */
    private fun stored(driverId: String, e: ApiHosEvent) = DbHosEvent().apply {
        this.driverId = driverId
        eventTimestamp = e.eventTimestamp.toLong()
        eventCode = e.eventCode
        errorCode = e.error
        origin = e.origin
        certDate = e.certifiedDate
        totalEngineHours = e.totalEngineHours
        totalVehicleMiles = e.totalVehicleMiles
        latitude = e.location?.latitude
        longitude = e.location?.longitude
        location = e.location?.location
        state = e.location?.state
        comment = toVars(e.comments).map(EldMapper::toDbComment).toRealmList()
    }
}
