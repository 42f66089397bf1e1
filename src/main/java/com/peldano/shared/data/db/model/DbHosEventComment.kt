/*
 * Embedded Realm object holding comment text with a location, originator and timestamp; it exists
 * only inside a parent object.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.types.EmbeddedRealmObject

open class DbHosEventComment : EmbeddedRealmObject {
    var comment: String = ""
    var driverLocation: String = ""
    var originator: String = ""
    var timestamp: Long = 0
}
