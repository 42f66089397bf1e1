@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.TypeReference

class SafeExecutorTypeToken() : TypeReference<SafeExecutor>() {
    constructor(i: Int) : this()
}
