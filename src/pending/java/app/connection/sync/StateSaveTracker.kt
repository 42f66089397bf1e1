package app.connection.sync

import app.hos.service.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class StateSaveTracker(
  private val scope: CoroutineScope,
  internal val eventBus: EventBus,
) {

  /**
   * The tracker keeps its save state and job here.
   */
  private var stateSaved: Boolean = false
  private var lastSavedAt: Long = 0L
  private var saveJob: Job? = null
}
