/*
 * A single shared DriverType callback that ignores every value.
 */
package app.ui.driver

import app.types.DriverType

object EmptyConsumer: (DriverType)->Unit {

	override fun invoke(p1: DriverType) {
	}
}
