@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.CommentsRemoteSource
import org.kodein.type.TypeReference

class CommentsRemoteSourceTypeToken() : TypeReference<CommentsRemoteSource>() {
    constructor(i: Int) : this()
}
