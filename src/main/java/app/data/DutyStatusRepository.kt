/*
 * Holds the executor and gets the shared Realm lazily, on first access to database.
 */
package app.data

import app.executor.SafeExecutor
import io.realm.kotlin.Realm

internal class DutyStatusRepository(val safeExecute: SafeExecutor) {
    val database: Lazy<Realm> = lazy { RealmSchemaProvider.realm } }
