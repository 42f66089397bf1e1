/*
 * Captures ErrorReporter; ProviderBindingFunction reads its superType for the code 3 binding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.logging.ErrorReporter
import org.kodein.type.TypeReference as p_2

class ServiceTypeTokenH() : p_2<ErrorReporter>() {
    constructor(variant: Int) : this()
}
