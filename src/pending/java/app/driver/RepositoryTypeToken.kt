package app.driver

import data.AppRepository
import org.kodein.type.TypeReference

/**
 * Type token that lets Kodein resolve AppRepository with its full generic type.
 */
class RepositoryTypeToken : TypeReference<AppRepository>()
