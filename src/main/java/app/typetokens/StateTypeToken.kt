/*
 * Records HosMyDayCertificationQuery as TypeReference's type argument so that the full type
 * survives erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.notification.HosMyDayCertificationQuery
import org.kodein.type.TypeReference

class StateTypeToken : TypeReference<HosMyDayCertificationQuery>()
