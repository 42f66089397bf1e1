/*
 * Subclassing TypeReference keeps SyncHosEventMonitor readable at runtime as its superclass type
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.connection.sync.SyncHosEventMonitor
import org.kodein.type.TypeReference

class MapperTypeToken : TypeReference<SyncHosEventMonitor>()
