/*
 * Captures DriverNameSaver as a Kodein TypeReference, keeping its type readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.driver

import app.driver2.DriverNameSaver
import org.kodein.type.TypeReference

class ServiceTypeToken : TypeReference<DriverNameSaver>()
