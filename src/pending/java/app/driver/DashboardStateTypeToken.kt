package app.driver

import app.driver2.RemoteDebugModeSync
import org.kodein.type.TypeReference

/**
 * Generic type reference to [RemoteDebugModeSync].
 */
class DashboardStateTypeToken : TypeReference<RemoteDebugModeSync>()
