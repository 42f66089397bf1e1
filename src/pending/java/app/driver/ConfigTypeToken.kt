/*
 * Subclassing TypeReference lets Kodein read the Config type from the generic supertype at
 * runtime.
 */
package app.driver

import app.auth.Config
import org.kodein.type.TypeReference

class ConfigTypeToken : TypeReference<Config>()
