/*
 * Realm object for one notification, keyed by id, holding the DbLangVar variables for its text, a
 * default text and a read flag.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class DbNotification : RealmObject {
    @PrimaryKey
    var id: String = ""
    var driverId: String = ""
    var timestamp: Long = 0
    var type: String = ""
    var vars: RealmList<DbLangVar> = realmListOf()
    var default: String = ""
    var isRead: Boolean = false
}
