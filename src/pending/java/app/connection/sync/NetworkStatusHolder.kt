package app.connection.sync

import app.di.DiHolder
import app.hos.service.EventBus
import app.service.external.NetworkStatusTracker
import org.kodein.di.instance

class NetworkStatusHolder(
  val eventBus: EventBus,
) {

  /**
   * Resolved from the shared container when first read, not at construction.
   */
  val networkStatus: NetworkStatusTracker by DiHolder.di.instance()

}
