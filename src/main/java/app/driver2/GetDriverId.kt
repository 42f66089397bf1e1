package app.driver2

/** The current driver's id, as a Result; DataSourceHolder resolves it. */
typealias GetDriverId = app.hos.service.DataSourceHolder
