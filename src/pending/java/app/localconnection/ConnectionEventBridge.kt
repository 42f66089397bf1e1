package app.localconnection

import app.hos.service.EventBus
import app.update.GetUpdateState
import kotlinx.coroutines.CoroutineScope

/**
 * It takes the update-state use case and a scope; only the event bus stays a property.
 */
class ConnectionEventBridge(
    getUpdateState: GetUpdateState,
    scope: CoroutineScope,
    private val eventBus: EventBus
)
