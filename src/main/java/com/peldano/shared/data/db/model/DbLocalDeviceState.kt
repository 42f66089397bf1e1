/*
 * Declares a Realm-stored device state sample whose readings are nullable, so a reading that was
 * not supplied stays null rather than zero.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index

/** Realm model for one device state sample. */
open class DbLocalDeviceState : RealmObject {
    /**
     * Indexed so Realm queries that filter on timestamp need not scan every sample.
     */
    @Index
    var timestamp: Long = 0
    var latitude: Float? = null
    var longitude: Float? = null
    var odometer: Int? = null
    var engineHours: Float? = null
    var engineOn: Boolean? = null
    var timestampReceived: Long = 0
    var speed: Int? = null
}
