package app.localconnection

import app.connection.ConnectionCheck
import app.connection.strategy.GenericConnection
import app.connection.strategy.PtConnection
import app.driver2.CurrentLocationUseCase
import app.logging2.AppLog
import eld.model.DeviceType
import app.result2.SuccessResult
import eld.model.AlreadyConnected
import eld.model.EldBase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LocalConnectionService(
    private val localConnection: LocalConnectionHolder,
    private val dispatcher: CoroutineDispatcher,
    private val getLocalDevice: CurrentLocationUseCase
) {
    private val mutex = Mutex()
    val connection get() = localConnection.connection

    // How this service's last connect turn left its connection: by the time check() reads it, the
    // next caller's turn (the reconnect loop's) may already have put a new connection in the holder.
    private var lastStatus: ConnectionCheck? = null

    /** Connects (or keeps the link) and tells how it stands; null without a device on the profile. */
    suspend fun check(): ConnectionCheck? = connect()?.let { lastStatus }

    /** Drops the tracker link (logout, an inactive driver). */
    suspend fun disconnect() = mutex.withLock { localConnection.connection?.disconnect(true) }

    /**
     * The mutex makes connect calls take turns, so two callers never both tear down the old
     * connection and build new ones.
     */
    suspend fun connect(): EldBase? {
        mutex.withLock {
            // The lock stays held until the whole connect on the dispatcher finishes.
            return withContext(dispatcher) {
                val device = getLocalDevice.getCurrentLocation().getOrNull()
                // With no local device, null is returned and the current connection is left
                // untouched.
                if (device == null) return@withContext null
                val connection = localConnection.connection
                // An existing connection to the same device is reused instead of reconnecting.
                val result =
                    if (connection != null && connection.isConnectedTo(device)) {
                        AppLog.debug("Already connected")
                        SuccessResult(AlreadyConnected)
                    } else {
                        AppLog.debug("LocalConnection: disconnect")
                        // The old connection is disconnected before it is replaced.
                        localConnection.connection?.disconnect(false)
                        val newConnection = when (device.type) {
                            DeviceType.PT30, DeviceType.PT_SDK ->
                                PtConnection(
                                    device,
                                    localConnection.localConnectionStrategyFactory.ptSDKAdapterProvider(),
                                    localConnection.localConnectionStrategyFactory.eventBus,
                                    localConnection.localConnectionStrategyFactory.firmwareServiceProvider()
                                )
                            else -> GenericConnection(device)
                        }
                        // The new connection is stored before connecting, so the holder points to
                        // it even when connect fails.
                        this@LocalConnectionService.localConnection.connection = newConnection
                        newConnection.connect()
                    }
                lastStatus = localConnection.connection?.status
                // A failed connect gives null instead of an error.
                result.getOrNull()
            }
        }
    }
}
