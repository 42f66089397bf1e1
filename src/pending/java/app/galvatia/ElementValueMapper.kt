/*
 * Maps each ValueDescriptor to whatever its value() call returns.
 */
package app.galvatia

import app.descriptors.ValueDescriptor

object ElementValueMapper : (ValueDescriptor) -> Any? {
    override fun invoke(it: ValueDescriptor): Any? = it.value()
}
