/*
 * A ConnectionResult variant carrying one MAC address string, compared by value.
 */
package app.driver

data class WrongMacAddress(val macAddress: String) : ConnectionResult()
