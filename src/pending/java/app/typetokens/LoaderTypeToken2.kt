/*
 * RepositoryService is recorded as the TypeReference type argument, readable via superType; marker
 * is ignored.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.repository.RepositoryService
import org.kodein.type.TypeReference as p_2

/** Type token for [RepositoryService]. */
class LoaderTypeToken2() : p_2<RepositoryService>() {
    constructor(marker: Int) : this()
}
