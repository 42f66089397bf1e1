package app.dispatch5

import app.connection.sync.NetworkStatusHolder as NetworkObserver
import app.logging2.AppLog as Log
import eld.model.AvailabilityStatus as NetworkStatus

/**
 * The bodies of this merged class that run so far: 27, the network status reaching the bus. The
 * others wait in src/pending.
 */
class LambdaDispatcher(
    @JvmField val switchId: Int,
    @JvmField val captured: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val p2: Any? = captured
        when (switchId) {
            27 -> {
                val u = p1 as NetworkStatus
                Log.info("Network Status: " + u.name)
                val observer = p2 as NetworkObserver
                observer.eventBus.flowFor(NetworkStatus::class).value = u
                return Unit
            }
        }
        throw IllegalArgumentException("LambdaDispatcher: body $switchId waits in src/pending")
    }
}
