/*
 * Captures UserRepository as a generic type through the TypeReference superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.data.UserRepository
import org.kodein.type.TypeReference

internal class TypeCaptureQ3 : TypeReference<UserRepository>()
