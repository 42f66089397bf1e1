/*
 * Captures GetHosEventList as a Kodein TypeReference, keeping its type readable at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.driver

import app.hos.GetHosEventList
import org.kodein.type.TypeReference

class RepositoryTypeToken2 : TypeReference<GetHosEventList>()
