/*
 * Runs PurgeBlock with code 3 and the cutoff timestamp inside a write transaction on the local
 * device state realm.
 */
package app.data

import app.purge.PurgeBlock

class StoredEventsPurge(private val repository: LocalDeviceStateRepository, private val cutoffTimestamp: Long) {

    suspend fun run() =
        repository.realm.value.write(PurgeBlock(3, cutoffTimestamp))
}
