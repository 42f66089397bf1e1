/*
 * Realm-stored record of one vehicle position and odometer reading, tagged with a VIN.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index

class DbIFTAData : RealmObject {

    /**
     * Indexed so Realm queries on timestamp run faster.
     */
    @Index
    var timestamp: Long = 0

    var VIN: String? = null

    var latitude: Float = 0f

    var longitude: Float = 0f

    var odometer: Int = 0
}
