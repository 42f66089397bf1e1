package app.result2

/** What the dashboard's collector waits for: the tick posted on the bus when the duty status changes. */
typealias RefreshEvent = HourlyTick
