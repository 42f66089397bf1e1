package app.typetokens

import coroutines.AlertRepository
import org.kodein.type.p_2

/**
 * Captures AlertRepository as a type token; the Int argument is ignored.
 */
class ServiceTypeTokenL2() : p_2<AlertRepository>() {
    constructor(variant: Int) : this()
}
