/*
 * Realm record saying whether a date is certified for a driver, keyed by id and indexed on date
 * for queries.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Index
import io.realm.kotlin.types.annotations.PrimaryKey

class DbCertDay : RealmObject {
    @PrimaryKey
    var id: String = ""

    @Index
    var date: String = ""

    var isCertified: Boolean = false

    var driverId: String = ""
}
