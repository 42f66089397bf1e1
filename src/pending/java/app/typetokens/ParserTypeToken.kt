/*
 * Subclassing TypeReference keeps UserPreferences readable at runtime as its superclass type
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.user.UserPreferences
import org.kodein.type.TypeReference

class ParserTypeToken : TypeReference<UserPreferences>()
