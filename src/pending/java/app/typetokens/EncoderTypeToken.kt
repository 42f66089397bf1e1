package app.typetokens

import app.user.UserIdGetter
import org.kodein.type.TypeReference

/**
 * Captures UserIdGetter as superType so the generic argument survives erasure.
 */
class EncoderTypeToken : TypeReference<UserIdGetter>()
