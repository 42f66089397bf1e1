/*
 * Top-level Realm object holding one label string, which stays empty until it is set.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.types.RealmObject

open class DbDutyStatusLabel : RealmObject {
    var label: String = ""
}
