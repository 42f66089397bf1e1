/*
 * Drains the bus's local device state channel and saves each state, handing failures to a
 * LocalDeviceStateWriter. It then records the state's receive time as lastSyncTime.
 */
package app.connection.sync

import app.data.LocalDeviceStateWriter
import app.result2.LocalDeviceState

class StoredStateSaveLoop(
  private val owner: LocalSyncManager,
) {

  suspend fun run() {
    for (state: LocalDeviceState in owner.eventBus.localDeviceStateChannel) {
      owner.saveStoredLocalDeviceState
        .invoke(state)
        .onFailure(LocalDeviceStateWriter(state, 1))
      owner.lastSyncTime = state.timestampReceived
    }
  }
}
