/*
 * Exposes ParameterDescriptor.declaresDefaultValue as a function value for predicate use.
 */
package app.galvatia

import app.parameters.ParameterDescriptor

object DeclaresDefaultValueFunction : (ParameterDescriptor) -> Boolean {
    override fun invoke(p1: ParameterDescriptor): Boolean = p1.declaresDefaultValue()
}
