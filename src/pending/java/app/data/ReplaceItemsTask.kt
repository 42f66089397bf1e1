/*
 * In one Realm write, deletes every SyncRecord, then stores a new one for each item together with
 * the API URL, so only the given items remain.
 */
package app.data

import app.hos.model.HosEvent

class ReplaceItemsTask(
    private val repository: SyncRepository,
    private val items: List<HosEvent>,
    private val apiUrl: String
) {
    suspend fun run() {
        return repository.realm.write {
            delete(SyncRecord::class)
            for (item in items) {
                copyToRealm(SyncRecord(apiUrl, item))
            }
        }
    }
}
