@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.BatchSenderState
import org.kodein.type.TypeReference

class BatchSenderStateTypeToken() : TypeReference<BatchSenderState>() {
    constructor(i: Int) : this()
}
