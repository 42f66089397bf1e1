/*
 * Records CertifyDay as TypeReference's type argument so that the full type survives erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.CertifyDay
import org.kodein.type.TypeReference

class RequestTypeToken : TypeReference<CertifyDay>()
