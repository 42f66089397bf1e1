@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.network.EldApiSource
import org.kodein.type.TypeReference

class EldApiSourceTypeToken() : TypeReference<EldApiSource>() {
    constructor(i: Int) : this()
}
