/*
 * Starts or stops the background services and monitor loops as one unit. setRunning(true) calls
 * start on five services and launches each monitor's loop in that monitor's own scope, keeping the
 * job where the monitor has a field for it. setRunning(false) calls stop on the same five services
 * and cancels the children of the seven monitor scopes.
 */
package app.connection.sync

import app.hos.service.BatchSenderState
import app.hos.service.CollectBusEvents
import app.hos.service.CollectStatusEvents
import app.hos.service.DutyStatusContext
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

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
    val iftaService: IftaService,
    val appStatusService: AppStatusService,
    val storedEventsService: LocalSyncManager
) {
    /**
     * Last value accepted by setRunning; both flags start false, so stopped stays false until a
     * start and a stop have both happened.
     */
    var running: Boolean = false
    var paused: Boolean = false
    var stopped: Boolean = false

    /** Starts every service (once) while the driver is signed in, and stops them all otherwise. */
    @JvmName("setServicesRunning") // the running flag's setter has the JVM name setRunning
    fun setRunning(isRunning: Boolean) {
        // A repeated value does nothing, so a second start launches no duplicate loops.
        if (isRunning == running) return
        running = isRunning
        stopped = !isRunning
        if (!isRunning) {
            listOf(managerConnection::stop, motionService::stop, localConnectionReconnect::stop, iftaDataService::stop, storedEventsService::stop).forEach { it() }
            // cancelChildren ends the launched loops but leaves each scope's own job active, so
            // the next setRunning(true) can launch in the same scopes.
            listOf(localConnectionMonitoring.scope, engineStateMonitor.scope, syncHosEventMonitor.scope, truckVinService.scope,
                autoChangeStatusService.scope, iftaService.scope, appStatusService.scope).forEach { it.coroutineContext.cancelChildren() }
            return
        }
        managerConnection.start()
        localConnectionReconnect.start()
        // The Bluetooth power watch runs alongside the no-data monitor.
        localConnectionMonitoring.run { job = scope.launch { launch { bluetoothMonitorService.run() }; launch { resetReconnectFlag() }; localConnectionMonitoringLoop() } }
        engineStateMonitor.run { job = scope.launch { collectEngineState() } }
        syncHosEventMonitor.run { scope.launch { syncEventsLoop() } }
        truckVinService.run { job = scope.launch { collectTruckVinEvents() } }
        autoChangeStatusService.run { collectJob = scope.launch(dispatcher) { launch { CollectBusEvents(this@run)(this) }; CollectStatusEvents(this@run)(this) } }
        // The handler logs when the IFTA job ends, including by cancellation.
        iftaService.run { job = scope.launch(dispatcher) { saveIftaLoop() }.apply { invokeOnCompletion(ServiceLogCallback.iftaCompletionLogger) } }
        iftaDataService.start()
        // No job is kept here, so only cancelling the scope's children stops the version check and
        // the status logging.
        appStatusService.run { scope.launch { launch { checkNewAppVersionLoop() }; appStatusTracker.status.collect { ServiceLogCallback.appStatusLogger(it) } } }
        motionService.start()
        storedEventsService.start()
    }
}
