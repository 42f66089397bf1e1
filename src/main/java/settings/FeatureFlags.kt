/*
 * Holds a ConfigLoader; the class declares no members of its own.
 */
package settings

class FeatureFlags(val configLoader: ConfigLoader)
