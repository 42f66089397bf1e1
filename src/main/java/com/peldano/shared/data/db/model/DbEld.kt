/*
 * Realm object for the cached ELD profile: driver, carrier, co-driver, tracker device, truck and
 * trailer fields flattened into one record with no primary key.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/** The driver's ELD profile as last fetched; lastSaved is the epoch millis of that fetch. */
class DbEld : RealmObject {
    var id: String = ""
    var name: String = ""
    var driverId: String = ""
    var activeDriver: String = ""
    var debugMode: Boolean = false
    /**
     * Defaults to 0, so a record that was never stamped reads as older than any real fetch.
     */
    var lastSaved: Long = 0

    var idDriver: String = ""
    var firstNameDriver: String = ""
    var lastNameDriver: String = ""
    var licenseNumberDriver: String = ""
    var licenseStateDriver: String = ""
    var isEnabledPCDriver: Boolean = false
    var isEnabledYMDriver: Boolean = false

    var nameCarrier: String = ""
    var dotNumberCarrier: String = ""
    var carrierAddress: String = ""
    var timezone: String = ""

    var idCoDriver: String = ""
    var firstNameCoDriver: String = ""
    var lastNameCoDriver: String = ""

    /**
     * Nullable, unlike the other strings, so an unset MAC is null rather than empty.
     */
    var deviceMAC: String? = null
    var deviceType: String = ""

    var numberTruck: String = ""
    var vinTruck: String = ""

    /** Up to three slots; an empty slot is null so the positions keep their meaning. */
    var trailerList: RealmList<String?> = realmListOf()
    /**
     * Unlike trailerList, entries here are non-null, so there are no empty slots.
     */
    var shippingDocList: RealmList<String> = realmListOf()
}
