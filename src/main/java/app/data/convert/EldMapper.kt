/*
 * Converts the ELD profile, HOS events, comments, notifications and sync comment records between
 * the app models and the Realm-backed Db classes. Every HosEvent kind is written into one
 * DbHosEvent shape, and its eventCode string names the kind of event. toModel reads that string
 * back to pick a builder (toDutyStatusEvent, toCertEvent, toEngineEvent, toDiagnosticEvent or an
 * inline constructor) that rebuilds the typed event. Comments, odometer and engine hours, and
 * locations go through shared helpers, so every event kind converts them the same way. The object
 * holds no state, so its methods can be called in any order.
 */
package app.data.convert

import app.hos.model.CertEvent
import app.hos.model.Comment
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EngineEvent
import app.hos.model.ErrorEvent
import app.hos.model.EventLocation
import app.hos.model.EventOrigin
import app.hos.model.HosEvent
import app.hos.model.HosEventRecord
import app.hos.model.IntermediateEvent
import app.hos.model.LoginEvent
import app.hos.model.NotificationVar
import app.hos.model.DiagnosticData
import app.result2.Notification
import app.result2.NotificationKind
import com.peldano.shared.data.db.model.DbEld
import com.peldano.shared.data.db.model.DbHosEvent
import com.peldano.shared.data.db.model.DbHosEventComment
import com.peldano.shared.data.db.model.DbNotification
import com.peldano.shared.data.db.model.DbSyncComment
import eld.Carrier
import eld.CoDriver
import eld.Device
import eld.Driver
import eld.Eld
import eld.EldNote
import eld.Truck
import eld.model.DeviceType
import eld.model.DiagnosticEventType
import eld.model.DiagnosticSource
import eld.model.DutyStatus
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList

/** Maps the ELD profile, HOS events, comments and notifications between the app and the Realm models. */
object EldMapper {
        /**
         * Builds the app Eld by regrouping the flat DbEld columns into driver, carrier, co-driver,
         * device, truck and trailer objects. CoDriver and Truck are always built, even when their
         * columns are blank.
         */
        fun toEld(eld: DbEld): Eld {
            // DbEld has no column for isAllowUpdateMacAddress, so a driver read from the database
            // always has it false, whatever it was before saving.
            val driver = Driver(
                firstName = eld.firstNameDriver,
                lastName = eld.lastNameDriver,
                id = eld.idDriver,
                licenseNumber = eld.licenseNumberDriver,
                licenseState = eld.licenseStateDriver,
                isEnabledPC = eld.isEnabledPCDriver,
                isEnabledYM = eld.isEnabledYMDriver,
                isAllowUpdateMacAddress = false,
            )
            val carrier = Carrier(
                dotNumber = eld.dotNumberCarrier,
                name = eld.nameCarrier,
                timezone = eld.timezone,
                address = eld.carrierAddress,
            )
            val coDriver = CoDriver(
                id = eld.idCoDriver,
                firstName = eld.firstNameCoDriver,
                lastName = eld.lastNameCoDriver,
            )
            // A null deviceMAC becomes an empty string. Both branches of the type match give
            // PT_SDK, so any stored deviceType reads back as PT_SDK, including a blank or unknown
            // one.
            val device = Device(
                macAddress = eld.deviceMAC ?: "",
                deviceType = when (eld.deviceType) {
                    "PT_SDK" -> DeviceType.PT_SDK
                    else     -> DeviceType.PT_SDK
                },
            )
            val truck = Truck(
                numberTruck = eld.numberTruck,
                vinTruck    = eld.vinTruck,
            )
            // Only the first three stored trailers are read, and each missing slot is null. For
            // example, ["A", "B"] gives (EldNote("A"), EldNote("B"), null), and a fourth entry
            // would be ignored.
            val trailerList = Triple(
                eld.trailerList.getOrNull(0)?.let { EldNote(it) },
                eld.trailerList.getOrNull(1)?.let { EldNote(it) },
                eld.trailerList.getOrNull(2)?.let { EldNote(it) },
            )
            // eldVersion comes from the DbEld name column, which is the same column that toDbEld
            // writes it to.
            return Eld(
                activeDriver    = eld.activeDriver,
                eldVersion      = eld.name,
                debugMode       = eld.debugMode,
                driver          = driver,
                carrier         = carrier,
                coDriver        = coDriver,
                device          = device,
                truck           = truck,
                trailerList     = trailerList,
                shippingDocList = eld.shippingDocList,
            )
        }

        /**
         * Flattens an Eld into a freshly created DbEld stored under eldId. Fields that are not
         * assigned here keep whatever the DbEld constructor gives them.
         */
        fun toDbEld(eld: Eld, eldId: String): DbEld {
            return DbEld().apply {
                id = eldId
                firstNameDriver = eld.driver.firstName
                name = eld.eldVersion
                lastNameDriver = eld.driver.lastName
                idDriver = eld.driver.id
                licenseNumberDriver = eld.driver.licenseNumber
                licenseStateDriver = eld.driver.licenseState
                isEnabledPCDriver = eld.driver.isEnabledPC
                isEnabledYMDriver = eld.driver.isEnabledYM
                nameCarrier = eld.carrier.name
                timezone = eld.carrier.timezone
                dotNumberCarrier = eld.carrier.dotNumber
                // A missing device leaves deviceMAC null and deviceType empty. On read, toEld
                // turns the null MAC into an empty string.
                deviceMAC = eld.device?.macAddress
                deviceType = eld.device?.deviceType?.name ?: ""
                activeDriver = eld.activeDriver
                debugMode = eld.debugMode
                // A missing co-driver or truck is stored as empty strings rather than null. toEld
                // then builds those objects with blank fields instead of leaving them out.
                idCoDriver = eld.coDriver?.id ?: ""
                firstNameCoDriver = eld.coDriver?.firstName ?: ""
                lastNameCoDriver = eld.coDriver?.lastName ?: ""
                numberTruck = eld.truck?.numberTruck ?: ""
                vinTruck = eld.truck?.vinTruck ?: ""
                // toList on the Triple always gives three entries, so the stored list always has
                // three slots with null for each empty one. For example, a single trailer "A" is
                // stored as ["A", null, null].
                trailerList = eld.trailerList.toList().map { it?.name }.toRealmList()
                shippingDocList = eld.shippingDocList.map { it as String }.toRealmList()
                carrierAddress = eld.carrier.address
            }
        }

        /**
         * Copies a Comment into a new Realm comment object, putting the model's text in the
         * comment column. toCommentList does the reverse mapping.
         */
        fun toDbComment(comment: Comment): DbHosEventComment =
            DbHosEventComment().apply {
                this.comment = comment.text
                driverLocation = comment.driverLocation
                originator = comment.originator
                timestamp = comment.timestamp
            }

        /**
         * Writes a supported HosEvent as one DbHosEvent row. The branch is chosen by the event's
         * runtime type and sets the eventCode that toModel later switches on. isOffline comes from
         * the caller, not from the event. Any other HosEvent subtype throws
         * NoWhenBranchMatchedException.
         */
        fun toDb(event: HosEvent, isOffline: Boolean): DbHosEvent {
            return when (event) {
                is DutyStatusChangeEvent -> DbHosEvent().apply {
                    // The row id joins the driver id and the event's id with '#'. The same event
                    // id under two different drivers therefore gives two separate rows.
                    id = "${event.driverId}#${event.id}"
                    driverId = event.driverId
                    eventTimestamp = event.time
                    // Stores the DutyStatus enum name, such as DR or SB, which matches the strings
                    // that toModel switches on.
                    eventCode = event.dutyStatus.name
                    origin = event.origin.name
                    totalEngineHours = event.odoEngine.engineHours
                    totalVehicleMiles = event.odoEngine.odometer
                    latitude = event.location?.latitude
                    longitude = event.location?.longitude
                    // The address goes into the location column and the city into the state
                    // column. toModel passes them back to toLocation in the same pairing.
                    location = event.location?.address
                    state = event.location?.city
                    this.isOffline = isOffline
                    notes = event.notes
                    comment = event.comments.map { toDbComment(it) }.toRealmList()
                }

                is IntermediateEvent -> DbHosEvent().apply {
                    id = "${event.driverId}#${event.id}"
                    driverId = event.driverId
                    eventTimestamp = event.time
                    // Every intermediate event gets the fixed code Intermediate, and it keeps the
                    // origin the event carries.
                    eventCode = "Intermediate"
                    origin = event.origin.name
                    totalEngineHours = event.odoEngine.engineHours
                    totalVehicleMiles = event.odoEngine.odometer
                    latitude = event.location?.latitude
                    longitude = event.location?.longitude
                    location = event.location?.address
                    state = event.location?.city
                    this.isOffline = isOffline
                    notes = event.notes
                    comment = event.comments.map { toDbComment(it) }.toRealmList()
                }

                is EngineEvent -> DbHosEvent().apply {
                    id = "${event.driverId}#${event.id}"
                    driverId = event.driverId
                    eventTimestamp = event.time
                    // Engine rows always store origin AUTO, and the on/off flag is folded into the
                    // code as EngineOn or EngineOff.
                    eventCode = if (event.isOn) "EngineOn" else "EngineOff"
                    origin = "AUTO"
                    totalEngineHours = event.odoEngine.engineHours
                    totalVehicleMiles = event.odoEngine.odometer
                    latitude = event.location?.latitude
                    longitude = event.location?.longitude
                    location = event.location?.address
                    state = event.location?.city
                    this.isOffline = isOffline
                    notes = event.notes
                    comment = event.comments.map { toDbComment(it) }.toRealmList()
                }

                is LoginEvent -> DbHosEvent().apply {
                    // Login rows store no coordinates or address, so toModel rebuilds LoginEvent
                    // without a location.
                    id = "${event.driverId}#${event.id}"
                    driverId = event.driverId
                    eventTimestamp = event.time
                    eventCode = if (event.isLogin) "Login" else "Logout"
                    origin = "AUTO"
                    totalEngineHours = event.odoEngine.engineHours
                    totalVehicleMiles = event.odoEngine.odometer
                    this.isOffline = isOffline
                    notes = event.notes
                    comment = event.comments.map { toDbComment(it) }.toRealmList()
                }

                is CertEvent -> DbHosEvent().apply {
                    id = "${event.driverId}#${event.id}"
                    driverId = event.driverId
                    eventTimestamp = event.time
                    // certNumber is a Byte, widened to Int so the code reads like Cert3. toModel
                    // recognises only Cert1 through Cert9, so a code such as Cert0 or Cert10 reads
                    // back through its fallback as an OFF duty status event.
                    eventCode = "Cert${event.certNumber.toInt()}"
                    this.isOffline = isOffline
                    notes = event.notes
                    comment = event.comments.map { toDbComment(it) }.toRealmList()
                    certDate = event.certDate
                }

                is ErrorEvent -> DbHosEvent().apply {
                    id = "${event.driverId}#${event.id}"
                    driverId = event.driverId
                    eventTimestamp = event.time
                    // The diagnostic type name becomes eventCode and the source name goes into
                    // errorCode, which is where toDiagnosticEvent reads both of them back.
                    eventCode = event.errorType.name
                    errorCode = event.errorCode.name
                    origin = "AUTO"
                    totalEngineHours = event.odoEngine.engineHours
                    totalVehicleMiles = event.odoEngine.odometer
                    this.isOffline = isOffline
                    notes = event.notes
                    comment = event.comments.map { toDbComment(it) }.toRealmList()
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Matching is exact and case-sensitive, so "Driver", null or any other spelling gives
        // AUTO.
        fun parseUserType(s: String?): EventOrigin =
            when (s) {
                "DRIVER"  -> EventOrigin.DRIVER
                "AUTO"    -> EventOrigin.AUTO
                "SUPPORT" -> EventOrigin.SUPPORT
                else      -> EventOrigin.AUTO
            }

        /**
         * A location exists only when both coordinates are present. If either one is null, the
         * result is null, and any address or city passed in is dropped.
         */
        fun toLocation(address: String?, latitude: Double?, longitude: Double?, city: String?): EventLocation? {
            return if (latitude != null && longitude != null) {
                EventLocation(address = address, latitude = latitude, longitude = longitude, city = city)
            } else {
                null
            }
        }

        /**
         * Collects the odometer and engine-hours columns into the DiagnosticData that each rebuilt
         * event carries as odoEngine.
         */
        fun toUserRef(event: DbHosEvent): DiagnosticData = DiagnosticData(
            odometer = event.totalVehicleMiles,
            engineHours = event.totalEngineHours,
        )

        /**
         * Returns a new ArrayList in the same order as the Realm list, so an empty Realm list
         * gives an empty result.
         */
        fun toCommentList(comments: RealmList<DbHosEventComment>): ArrayList<Comment> {
            val result = ArrayList<Comment>()
            for (comment in comments) {
                result.add(Comment(
                    text = comment.comment,
                    driverLocation = comment.driverLocation,
                    originator = comment.originator,
                    timestamp = comment.timestamp,
                ))
            }
            return result
        }

        /**
         * Rebuilds the typed event from the eventCode string written by toDb. Matching is exact
         * and case-sensitive, and any code not listed below falls back to an OFF duty status
         * event.
         */
        fun toModel(dbHosEvent: DbHosEvent): HosEvent {
            val eventCode = dbHosEvent.eventCode
            return when (eventCode) {
                "DR"          -> toDutyStatusEvent(dbHosEvent, DutyStatus.DR)
                "OFF"         -> toDutyStatusEvent(dbHosEvent, DutyStatus.OFF)
                "ON"          -> toDutyStatusEvent(dbHosEvent, DutyStatus.ON)
                "SB"          -> toDutyStatusEvent(dbHosEvent, DutyStatus.SB)
                "PC"          -> toDutyStatusEvent(dbHosEvent, DutyStatus.PC)
                "YM"          -> toDutyStatusEvent(dbHosEvent, DutyStatus.YM)
                "Cert1"       -> toCertEvent(dbHosEvent, 1)
                "Cert2"       -> toCertEvent(dbHosEvent, 2)
                "Cert3"       -> toCertEvent(dbHosEvent, 3)
                "Cert4"       -> toCertEvent(dbHosEvent, 4)
                "Cert5"       -> toCertEvent(dbHosEvent, 5)
                "Cert6"       -> toCertEvent(dbHosEvent, 6)
                "Cert7"       -> toCertEvent(dbHosEvent, 7)
                "Cert8"       -> toCertEvent(dbHosEvent, 8)
                "Cert9"       -> toCertEvent(dbHosEvent, 9)
                "EngineOn"    -> toEngineEvent(dbHosEvent, true)
                "EngineOff"   -> toEngineEvent(dbHosEvent, false)
                "DiagLogged", "EldErrorCleared", "EldError", "DiagCleared" -> toDiagnosticEvent(dbHosEvent)
                "Login" -> {
                    // LoginEvent is built from positional arguments, so their order here must
                    // follow its constructor.
                    LoginEvent(dbHosEvent.driverId, dbHosEvent.eventTimestamp, toCommentList(dbHosEvent.comment), toUserRef(dbHosEvent), isLogin = true, dbHosEvent.notes)
                }
                "Logout" -> {
                    LoginEvent(dbHosEvent.driverId, dbHosEvent.eventTimestamp, toCommentList(dbHosEvent.comment), toUserRef(dbHosEvent), isLogin = false, dbHosEvent.notes)
                }
                "Intermediate" -> {
                    // IntermediateEvent takes positional arguments too. The state column is passed
                    // as the city, mirroring toDb.
                    IntermediateEvent(dbHosEvent.driverId, dbHosEvent.eventTimestamp, toCommentList(dbHosEvent.comment), parseUserType(dbHosEvent.origin), toUserRef(dbHosEvent), toLocation(dbHosEvent.location, dbHosEvent.latitude, dbHosEvent.longitude, dbHosEvent.state), dbHosEvent.notes)
                }
                else -> toDutyStatusEvent(dbHosEvent, DutyStatus.OFF)
            }
        }

        /**
         * Shared builder for the six duty status codes and for toModel's fallback. Origin,
         * odometer, engine hours and location all come from the row, and the caller supplies the
         * status.
         */
        fun toDutyStatusEvent(event: DbHosEvent, dutyStatus: DutyStatus): DutyStatusChangeEvent {
            return DutyStatusChangeEvent(
                driverId = event.driverId,
                time = event.eventTimestamp,
                comments = toCommentList(event.comment),
                origin = parseUserType(event.origin),
                odoEngine = toUserRef(event),
                location = toLocation(
                    address = event.location,
                    latitude = event.latitude,
                    longitude = event.longitude,
                    city = event.state
                ),
                notes = event.notes,
                dutyStatus = dutyStatus
            )
        }

        /**
         * Certification rows carry no origin, odometer or location, so only the comments, date and
         * number are rebuilt here. A null certDate becomes an empty string.
         */
        fun toCertEvent(event: DbHosEvent, certNumber: Byte): CertEvent {
            return CertEvent(
                driverId = event.driverId,
                time = event.eventTimestamp,
                comments = toCommentList(event.comment),
                certNumber = certNumber,
                certDate = event.certDate ?: "",
                serial = "TODO",
                notes = event.notes
            )
        }

        /**
         * The row's stored origin is not read here, which matches toDb always writing AUTO for
         * engine events.
         */
        fun toEngineEvent(event: DbHosEvent, isOn: Boolean): EngineEvent {
            return EngineEvent(
                driverId = event.driverId,
                time = event.eventTimestamp,
                comments = toCommentList(event.comment),
                odoEngine = toUserRef(event),
                location = toLocation(
                    address = event.location,
                    latitude = event.latitude,
                    longitude = event.longitude,
                    city = event.state
                ),
                isOn = isOn,
                notes = event.notes
            )
        }


        /**
         * Both codes are matched exactly. An unknown eventCode gives DiagLogged and an unknown
         * errorCode gives OtherDiagnostic, so every row yields an ErrorEvent.
         */
        fun toDiagnosticEvent(event: DbHosEvent): ErrorEvent {
            val commentList = toCommentList(event.comment)
            val odoEngine = toUserRef(event)
            val eventType = when (event.eventCode) {
                "EldError" -> DiagnosticEventType.EldError
                "DiagLogged" -> DiagnosticEventType.DiagLogged
                "EldErrorCleared" -> DiagnosticEventType.EldErrorCleared
                "DiagCleared" -> DiagnosticEventType.DiagCleared
                else -> DiagnosticEventType.DiagLogged
            }
            val diagnosticType = when (event.errorCode) {
                "DataMissingDiagnostic" -> DiagnosticSource.DataMissingDiagnostic
                "DataStorageMalfunction" -> DiagnosticSource.DataStorageMalfunction
                "DataTransferDiagnostic" -> DiagnosticSource.DataTransferDiagnostic
                "DataTransferMalfunction" -> DiagnosticSource.DataTransferMalfunction
                "EngineSyncDiagnostic" -> DiagnosticSource.EngineSyncDiagnostic
                "EngineSyncMalfunction" -> DiagnosticSource.EngineSyncMalfunction
                "OtherDiagnostic" -> DiagnosticSource.OtherDiagnostic
                "OtherMalfunction" -> DiagnosticSource.OtherMalfunction
                "PositionMalfunction" -> DiagnosticSource.PositionMalfunction
                "PowerDiagnostic" -> DiagnosticSource.PowerDiagnostic
                "PowerMalfunction" -> DiagnosticSource.PowerMalfunction
                "TimingMalfunction" -> DiagnosticSource.TimingMalfunction
                "UnidentifiedDiagnostic" -> DiagnosticSource.UnidentifiedDiagnostic
                else -> DiagnosticSource.OtherDiagnostic
            }
            val notes = event.notes
            return ErrorEvent(
                driverId = event.driverId,
                time = event.eventTimestamp,
                comments = commentList,
                odoEngine = odoEngine,
                errorType = eventType,
                errorCode = diagnosticType,
                notes = notes
            )
        }

        /**
         * Maps a stored notification to the app model. A type string outside the six listed gives
         * NotificationKind.UNKNOWN, and each stored var becomes a NotificationVar with its key and
         * text, in the same order.
         */
        fun mapNotification(notification: DbNotification): Notification {
            val id = notification.id
            val time = notification.timestamp
            val notificationType = when (notification.type) {
                "MALFUNCTION" -> NotificationKind.MALFUNCTION
                "UPDATE_APP_VERSION" -> NotificationKind.UPDATE_APP_VERSION
                "NEED_CERTIFY" -> NotificationKind.NEED_CERTIFY
                "SHIPMENT_CHANGED" -> NotificationKind.SHIPMENT_CHANGED
                "UNIDENTIFIED_DRIVER" -> NotificationKind.UNIDENTIFIED_DRIVER
                "VEHICLE_CHANGED" -> NotificationKind.VEHICLE_CHANGED
                else -> NotificationKind.UNKNOWN
            }
            // Notification is built from positional arguments, so their order here must follow its
            // constructor.
            return Notification(
                id,
                time,
                notificationType,
                notification.vars.map { NotificationVar(it.key, it.text) },
                notification.default,
                notification.isRead
            )
        }

        /**
         * Stores one HosEventRecord as a sync comment row for the given driver. The record's
         * action enum is kept by its name, and the comment's fields are copied into columns of
         * their own.
         */
        fun toDb(driverId: String, syncComment: HosEventRecord): DbSyncComment =
            DbSyncComment().apply {
                val committedComment = syncComment.comment
                val syncAction = syncComment.eventType
                // The id joins the driver id, the comment's timestamp and the action name with
                // '#'. Two records for one driver with the same timestamp and the same action
                // therefore share an id.
                id = "$driverId#${committedComment.timestamp}#${syncAction.name}"
                // eventTimestamp is the record's own time, while the timestamp column below holds
                // the comment's time. The two are kept separately even when they are equal.
                eventTimestamp = syncComment.eventTimestamp
                eventType = syncAction.name
                comment = committedComment.text
                driverLocation = committedComment.driverLocation
                originator = committedComment.originator
                timestamp = committedComment.timestamp
                this.driverId = driverId
            }
}
