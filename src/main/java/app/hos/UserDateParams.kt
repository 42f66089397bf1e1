/*
 * Pairs a driver type with a date held as a Long.
 */
package app.hos

import eld.model.DriverType

data class UserDateParams(val userType: DriverType, val date: Long)
