package app.typetokens

import app.connection.sync.AppServiceManager
import org.kodein.type.p_2

/**
 * Captures AppServiceManager as a type token; the Int argument is ignored.
 */
class ServiceTypeTokenH1() : p_2<AppServiceManager>() {
    constructor(variant: Int) : this()
}
