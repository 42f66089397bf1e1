package app.connection.sync

import core.BaseApp as DiHolder
import app.dispatch5.LambdaDispatcher
import app.hos.service.EventBus
import platform.ConnectivityMonitor as NetworkStatusTracker
import org.kodein.di.instance

class NetworkStatusHolder(
  val eventBus: EventBus,
) {

  /**
   * Resolved from the shared container when first read, not at construction.
   */
  val networkStatus: NetworkStatusTracker by DiHolder.di.instance()

  /** Puts the network status on the bus (LambdaDispatcher case 27) as it changes, until stop. */
  fun start() = networkStatus.start(LambdaDispatcher(27, this))

  fun stop() = networkStatus.stop()

}
