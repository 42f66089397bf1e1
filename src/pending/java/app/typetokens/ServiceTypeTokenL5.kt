package app.typetokens

import app.hos.GetHosEventList
import org.kodein.type.p_2

/**
 * Captures GetHosEventList as a type token; the Int argument is ignored.
 */
class ServiceTypeTokenL5() : p_2<GetHosEventList>() {
    constructor(variant: Int) : this()
}
