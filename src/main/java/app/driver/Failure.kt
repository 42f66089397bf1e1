/*
 * A ConnectionResult variant carrying one message string, compared by value.
 */
package app.driver

data class Failure(val msg: String) : ConnectionResult()
