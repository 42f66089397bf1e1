/*
 * Realm object for one HOS event, with optional location, odometer and engine-hour readings and
 * its list of comments.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/** One hours-of-service event; id is "driverId#eventId". */
class DbHosEvent : RealmObject {
    /**
     * As the primary key, ids must be unique, so two events with the same driver and event id
     * cannot both be stored.
     */
    @PrimaryKey
    var id: String = ""
    var driverId: String = ""
    var eventTimestamp: Long = 0
    var eventCode: String = ""
    var errorCode: String? = null
    var origin: String? = null
    var from: String? = null
    var certDate: String? = null
    var totalEngineHours: Float? = null
    var totalVehicleMiles: Float? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var location: String? = null
    var state: String? = null
    var notes: String? = null
    var isOffline: Boolean = false
    var comment: RealmList<DbHosEventComment> = realmListOf()
}
