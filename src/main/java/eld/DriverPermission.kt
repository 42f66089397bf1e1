package eld

/** Whether the driver may pick Personal convenience (PC) and Yard move (YM). */
data class DriverPermission(val isEnabledPC: Boolean, val isEnabledYM: Boolean)
