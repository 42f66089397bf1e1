/*
 * Kodein type token that captures SettingsProvider as a full generic type for dependency lookup.
 */
package app.driver

import app.driver2.SettingsProvider
import org.kodein.type.TypeReference

class ClientTypeToken : TypeReference<SettingsProvider>()
