@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.service.RepositoryFetcher
import org.kodein.type.TypeReference

class RepositoryFetcherTypeToken() : TypeReference<RepositoryFetcher>() {
    constructor(i: Int) : this()
}
