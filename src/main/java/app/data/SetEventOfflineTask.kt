/*
 * Upserts the event through EventOfflineWriter mode 0, with offline flag true.
 */
package app.data

import app.hos.model.HosEvent

class SetEventOfflineTask(private val repository: HosEventRepository, private val event: HosEvent) {

    suspend fun run(): Any {
        return  repository.realm.write(
            EventOfflineWriter(event, 0)
    ) }
}
