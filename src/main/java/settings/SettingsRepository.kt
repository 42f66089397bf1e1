/*
 * Holds a ConfigLoader; the class declares no members of its own.
 */
package settings

class SettingsRepository(val configLoader: ConfigLoader)
