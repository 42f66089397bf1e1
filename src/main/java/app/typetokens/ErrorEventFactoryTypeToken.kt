/*
 * A Kodein type token capturing ErrorEventFactory; the Int constructor discards its argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.ErrorEventFactory
import org.kodein.type.TypeReference

class ErrorEventFactoryTypeToken() : TypeReference<ErrorEventFactory>() {
    constructor(i: Int) : this()
}
