/*
 * A Kodein type token that captures RefreshState; both constructors build the same token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.typetokens

import app.hos.service.RefreshState
import org.kodein.type.TypeReference

class RefreshStateTypeToken() : TypeReference<RefreshState>() {
    constructor(i: Int) : this()
}
