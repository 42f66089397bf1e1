/*
 * Saves each IFTA record taken from the bus channel in turn; a failed save is logged and the loop
 * goes on.
 */
package app.connection.sync

import app.logging2.AppLog

suspend fun IftaService.saveIftaLoop() {
    for (data in eventBus.iftaChannel.value) {
        saveIFTAData.save(data)
            .onFailure {
                AppLog.error("OdometerTracker save ifta data error")
            }
    }
}
