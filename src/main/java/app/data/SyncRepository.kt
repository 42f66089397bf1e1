/*
 * Pairs a SafeExecutor with the shared Realm, read lazily from RealmSchemaProvider.
 */
package app.data

import app.executor.SafeExecutor
import io.realm.kotlin.Realm

class SyncRepository(
    val safeExecute: SafeExecutor
) {

    val realm: Realm by lazy {
        RealmSchemaProvider.realm
    }
}
