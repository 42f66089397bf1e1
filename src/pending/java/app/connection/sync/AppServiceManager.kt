package app.connection.sync

import app.hos.service.AppSpeedService
import app.hos.service.BatchSenderState
import app.hos.service.DutyStatusContext

class AppServiceManager(
    val managerConnection: NetworkStatusHolder,
    val localConnectionMonitoring: LocalConnectionMonitoring,
    val motionService: StateSaveTracker,
    val engineStateMonitor: EngineStateMonitor,
    val syncHosEventMonitor: SyncHosEventMonitor,
    val truckVinService: TruckVinService,
    val bluetoothMonitorService: ConnectivityServices,
    val autoChangeStatusService: DutyStatusContext,
    val iftaDataService: BatchSenderState,
    val localConnectionReconnect: ConnectionManager,
    val appSpeedService: AppSpeedService,
    val iftaService: IftaService,
    val appStatusService: AppStatusService,
    val storedEventsService: LocalSyncManager
) {
    /**
     * These three flags are independent fields, so nothing here prevents more than one being true
     * at once.
     */
    var running: Boolean = false
    var paused: Boolean = false
    var stopped: Boolean = false
}
