/*
 * Realm object storing one user id, empty by default.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.types.RealmObject

class DbUser : RealmObject {
    var userId: String = ""
}
