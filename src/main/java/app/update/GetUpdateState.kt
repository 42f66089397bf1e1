/*
 * Holds the latest firmware update event for observers.
 */
package app.update

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The tracker firmware update as the SDK last reported it: FileStartedEvent, FileProgressEvent,
 * FileCompletedEvent (UP_TO_DATE or COMPLETED), FileFailedEvent or FwUpdatedEvent; null before any.
 */
class GetUpdateState {
    /**
     * Anyone holding the instance can write to it; invoke hands out a read-only view.
     */
    val state = MutableStateFlow<Any?>(null)

    operator fun invoke(): StateFlow<Any?> = state
}
