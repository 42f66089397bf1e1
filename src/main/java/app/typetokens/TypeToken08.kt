/*
 * A Kodein type token that captures DutyStatusLabelHolder; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.driver2.DutyStatusLabelHolder
import org.kodein.type.TypeReference

class TypeToken08() : TypeReference<DutyStatusLabelHolder>() {
    constructor(i: Int) : this()
}
