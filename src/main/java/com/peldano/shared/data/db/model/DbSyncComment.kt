/*
 * Realm object holding one comment with its event type, location, originator, driver id and two
 * timestamps, unique by id.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey

class DbSyncComment : RealmObject {
    @PrimaryKey
    var id: String = ""

    /**
     * Indexed to speed Realm queries that match on this event time.
     */
    @Index
    var eventTimestamp: Long = 0

    var eventType: String = "OFF"
    var comment: String = ""
    var driverLocation: String = ""
    var originator: String = ""
    var timestamp: Long = 0
    var driverId: String = ""
}
