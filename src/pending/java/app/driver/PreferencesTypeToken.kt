/*
 * Subclassing TypeReference lets Kodein read the Preferences type from the generic supertype at
 * runtime.
 */
package app.driver

import app.auth.Preferences
import org.kodein.type.TypeReference

class PreferencesTypeToken : TypeReference<Preferences>()
