/*
 * Subclassing TypeReference keeps ProfileRepository readable at runtime as its superclass type
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.ProfileRepository
import org.kodein.type.TypeReference

class RouteTypeToken : TypeReference<ProfileRepository>()
