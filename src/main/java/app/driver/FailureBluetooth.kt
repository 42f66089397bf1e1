/*
 * Another ConnectionResult variant with one message string; equality compares that message.
 */
package app.driver

data class FailureBluetooth(val msg: String) : ConnectionResult()
