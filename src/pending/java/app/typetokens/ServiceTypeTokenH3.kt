package app.typetokens

import app.executor.SafeExecutor
import org.kodein.type.p_2

/**
 * Captures SafeExecutor as a type token; the Int argument is ignored.
 */
class ServiceTypeTokenH3() : p_2<SafeExecutor>() {
    constructor(variant: Int) : this()
}
