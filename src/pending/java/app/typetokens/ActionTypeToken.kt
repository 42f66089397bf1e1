/*
 * Captures HosRecordRepository as a runtime type through TypeReference's generic superclass
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosRecordRepository
import org.kodein.type.TypeReference

class ActionTypeToken : TypeReference<HosRecordRepository>()
