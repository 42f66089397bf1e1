package app.ui.driver

import app.types.DriverType

// Passes the captured type to the callback when invoked.
class InvokeCallback(
	private val callback: (DriverType) -> Unit,
	private val value: DriverType
) : ()->Unit {

	/**
	 * Calls the callback with the type captured at construction, not a later one.
	 */
	override fun invoke() {
		callback(value)
	}
}
