/*
 * Captures DutyStatusRepository as a runtime type through TypeReference's generic superclass
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.DutyStatusRepository
import org.kodein.type.TypeReference

class LayoutTypeToken : TypeReference<DutyStatusRepository>()
