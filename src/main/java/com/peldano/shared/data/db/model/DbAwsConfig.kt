/*
 * Realm-stored AWS settings: user and identity pool IDs, AppSync URL, region and log group, plus
 * optional geo ARNs.
 */
package com.peldano.shared.data.db.model

import io.realm.kotlin.types.RealmObject

class DbAwsConfig : RealmObject {
    var userPoolId: String = ""

    var userPoolClientId: String = ""

    var identityPoolId: String = ""

    /**
     * Only the two geo ARNs are nullable, so they alone can be stored as absent.
     */
    var geoMapArn: String? = null

    var geoRouteArn: String? = null

    var appsyncUrl: String = ""

    var awsRegion: String = ""

    var logGroup: String = ""
}
