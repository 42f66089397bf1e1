@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.driver

import app.driver2.RemoteDebugModeSync
import org.kodein.type.TypeReference

/**
 * Generic type reference to [RemoteDebugModeSync].
 */
class DashboardStateTypeToken : TypeReference<RemoteDebugModeSync>()
