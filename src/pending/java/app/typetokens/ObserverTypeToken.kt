/*
 * Captures HosRecordRepository at runtime, the same type that ActionTypeToken also captures.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.HosRecordRepository
import org.kodein.type.TypeReference

class ObserverTypeToken : TypeReference<HosRecordRepository>()
