/*
 * Upserts one event through EventOfflineWriter mode 1, which keeps any stored copy's offline flag.
 */
package app.data

import app.hos.model.HosEvent

class ClearEventOfflineTask(private val repository: HosEventRepository, private val event: HosEvent) {

    suspend fun run(): Any {
        return repository.realm.write(
            EventOfflineWriter(event, 1)
        )
    }
}
