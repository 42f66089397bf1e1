/*
 * Captures SyncService as a Kodein TypeReference, keeping its type readable at runtime.
 */
package app.driver

import app.hos.SyncService
import org.kodein.type.TypeReference

class ClientTypeToken2 : TypeReference<SyncService>()
