/*
 * Records UserIdGetter as TypeReference's type argument so that the full type survives erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.session.UserIdGetter
import org.kodein.type.TypeReference

class EncoderTypeToken : TypeReference<UserIdGetter>()
