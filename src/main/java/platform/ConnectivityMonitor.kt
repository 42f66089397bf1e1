/*
 * Reports network availability to one listener: start sends the current state at once, then
 * registers a default-network callback that reports each gain and loss until stop unregisters it.
 */
package platform

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import eld.model.AvailabilityStatus

/** Watches the phone's default network through ConnectivityManager. */
class ConnectivityMonitor(val context: Context) {
    /**
     * The system service is fetched on every access, not cached.
     */
    private val manager get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var callback: ConnectivityManager.NetworkCallback? = null

    /** Reports the current status, then each change, to [listener] until [stop]. */
    fun start(listener: (AvailabilityStatus) -> Any?) {
        // Stopping first makes a second start replace the old callback instead of leaving two
        // registered.
        stop()
        listener(if (manager.activeNetwork != null) AvailabilityStatus.Available else AvailabilityStatus.Unavailable)
        callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { listener(AvailabilityStatus.Available) }
            override fun onLost(network: Network) { listener(AvailabilityStatus.Unavailable) }
        }.also(manager::registerDefaultNetworkCallback)
    }

    fun stop() {
        callback?.let(manager::unregisterNetworkCallback)
        callback = null
    }
}
